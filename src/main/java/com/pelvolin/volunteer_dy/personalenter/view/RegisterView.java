/*
 * Binds BaseView to RegisterResult for the registration reply and adds getValidCode, which
 * receives only a BaseResult.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.RegisterResult;

public interface RegisterView extends BaseView<RegisterResult> {

    void getValidCode(BaseResult result);
}
