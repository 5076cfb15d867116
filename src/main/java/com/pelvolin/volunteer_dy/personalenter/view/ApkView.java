/*
 * Declares callbacks for an update check, delivered as ApkUpdateBean, and a login reply, delivered
 * as LoginResult, extending BaseView without a type argument.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.ApkUpdateBean;
import com.pelvolin.volunteer_dy.bean.LoginResult;

public interface ApkView extends BaseView {
    void getUpdata(ApkUpdateBean result);

    void getLogin(LoginResult result);
}
