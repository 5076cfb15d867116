/*
 * Binds the seven views of the registration layout to RegisterActivity's fields by resource id,
 * and clears them again in reset. inject looks each id up in source, casts the view to the field's
 * declared type and stores it on target. The quoted string names the field, so a missing or
 * mistyped view reports which binding failed. It must run after the layout is set, which
 * RegisterActivity does in onCreate. No click listeners are attached here; the activity wires its
 * own buttons in initView.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_xheader, "field 'regist_xheader'");
    target.regist_xheader = finder.castView(view, R.id.regist_xheader, "field 'regist_xheader'");
    view = finder.findRequiredView(source, R.id.regist_et1, "field 'regist_et1'");
    target.regist_et1 = finder.castView(view, R.id.regist_et1, "field 'regist_et1'");
    view = finder.findRequiredView(source, R.id.regist_et2, "field 'regist_et2'");
    target.regist_et2 = finder.castView(view, R.id.regist_et2, "field 'regist_et2'");
    view = finder.findRequiredView(source, R.id.regist_et3, "field 'regist_et3'");
    target.regist_et3 = finder.castView(view, R.id.regist_et3, "field 'regist_et3'");
    view = finder.findRequiredView(source, R.id.regist_et4, "field 'regist_et4'");
    target.regist_et4 = finder.castView(view, R.id.regist_et4, "field 'regist_et4'");
    view = finder.findRequiredView(source, R.id.regist_change, "field 'regist_change'");
    target.regist_change = finder.castView(view, R.id.regist_change, "field 'regist_change'");
    view = finder.findRequiredView(source, R.id.regist_getcode, "field 'regist_getcode'");
    target.regist_getcode = finder.castView(view, R.id.regist_getcode, "field 'regist_getcode'");
  }

  /**
   * Drops every view reference so the target no longer holds the view hierarchy.
   */
  @Override public void reset(T target) {
    target.regist_xheader = null;
    target.regist_et1 = null;
    target.regist_et2 = null;
    target.regist_et3 = null;
    target.regist_et4 = null;
    target.regist_change = null;
    target.regist_getcode = null;
  }
}
