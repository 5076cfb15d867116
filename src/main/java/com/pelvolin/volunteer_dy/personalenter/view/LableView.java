/*
 * Binds BaseView to TabTypeResult, so the inherited result callback receives that type, and adds a
 * separate upload callback.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.TabTypeResult;
import com.pelvolin.volunteer_dy.bean.UpLoaderImageBean;

public interface LableView extends BaseView<TabTypeResult> {
    //上传图片返回数据
    void upLoader(UpLoaderImageBean params);
}
