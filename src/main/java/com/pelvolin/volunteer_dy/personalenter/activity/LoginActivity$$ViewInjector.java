/*
 * Binds the login screen's eight views to LoginActivity's package-visible fields by resource id,
 * and clears them again. ButterKnife.inject(this) runs inject once after the layout is set. reset
 * nulls the same fields so the activity stops holding its views.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class LoginActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up in source by id and then cast to its field's declared type. The
     * quoted text names the field in the error that findRequiredView raises when the layout lacks
     * the id, so one missing view stops the whole binding.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_loginbtn, "field 'login_loginbtn'");
        target.login_loginbtn = finder.castView(view, R.id.login_loginbtn, "field 'login_loginbtn'");
        view = finder.findRequiredView(source, R.id.login_registerbtn, "field 'login_registerbtn'");
        target.login_registerbtn = finder.castView(view, R.id.login_registerbtn, "field 'login_registerbtn'");
        view = finder.findRequiredView(source, R.id.login_forgetpwd, "field 'login_forgetpwd'");
        target.login_forgetpwd = finder.castView(view, R.id.login_forgetpwd, "field 'login_forgetpwd'");
        view = finder.findRequiredView(source, R.id.login_edittext1, "field 'login_edittext1'");
        target.login_edittext1 = finder.castView(view, R.id.login_edittext1, "field 'login_edittext1'");
        view = finder.findRequiredView(source, R.id.login_edittext2, "field 'login_edittext2'");
        target.login_edittext2 = finder.castView(view, R.id.login_edittext2, "field 'login_edittext2'");
        // The two radio buttons are bound like the rest. LoginActivity reads their checked state
        // to pick the hint, role and account type.
        view = finder.findRequiredView(source, R.id.bt_geren, "field 'btGeren'");
        target.btGeren = finder.castView(view, R.id.bt_geren, "field 'btGeren'");
        view = finder.findRequiredView(source, R.id.bt_tuanti, "field 'btTuanti'");
        target.btTuanti = finder.castView(view, R.id.bt_tuanti, "field 'btTuanti'");
        view = finder.findRequiredView(source, R.id.visitor, "field 'visitor'");
        target.visitor = finder.castView(view, R.id.visitor, "field 'visitor'");
    }

    /**
     * Clears exactly the fields that inject set, in the same order. No listeners are detached,
     * since inject attached none.
     */
    @Override public void reset(T target) {
        target.login_loginbtn = null;
        target.login_registerbtn = null;
        target.login_forgetpwd = null;
        target.login_edittext1 = null;
        target.login_edittext2 = null;
        target.btGeren = null;
        target.btTuanti = null;
        target.visitor = null;
    }
}
