/*
 * Binds BaseView to LoginResult and adds no methods of its own.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.LoginResult;

public interface LoginView extends BaseView<LoginResult> {
}
