/*
 * Binds BaseView to BaseResult and adds getValidCode, whose signature matches the one in
 * RegisterView.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;

public interface SettingView extends BaseView<BaseResult> {

    void getValidCode(BaseResult result);

}
