/*
 * Declares three callbacks over a raw BaseView, each carrying its own result type: the dynamic
 * types, a dynamic list and one article's info, the last as ActicleInfoResult.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.ActicleInfoResult;
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;

public interface DynamicView extends BaseView {
    void getDynamicType(DynamicTypeResult result);
    void getDynamicList(DynamicListResult result);
    void getArticleInfo(ActicleInfoResult result);
}
