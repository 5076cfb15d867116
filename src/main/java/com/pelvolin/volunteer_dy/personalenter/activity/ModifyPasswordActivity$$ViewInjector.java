/*
 * Assigns six views of the password form to a ModifyPasswordActivity by id: the header, three text
 * fields, the verification-code row and the submit button. It also installs a click listener on
 * the submit button that forwards to the activity's onClick. reset nulls every field but leaves
 * the listener attached to the view.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ModifyPasswordActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.ModifyPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_xheader, "field 'regist_xheader'");
    target.regist_xheader = finder.castView(view, R.id.regist_xheader, "field 'regist_xheader'");
    view = finder.findRequiredView(source, R.id.regist_et1, "field 'regist_et1'");
    target.regist_et1 = finder.castView(view, R.id.regist_et1, "field 'regist_et1'");
    view = finder.findRequiredView(source, R.id.regist_et3, "field 'regist_et3'");
    target.regist_et3 = finder.castView(view, R.id.regist_et3, "field 'regist_et3'");
    view = finder.findRequiredView(source, R.id.regist_et4, "field 'regist_et4'");
    target.regist_et4 = finder.castView(view, R.id.regist_et4, "field 'regist_et4'");
    view = finder.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma'");
    target.yanzhengma = finder.castView(view, R.id.yanzhengma, "field 'yanzhengma'");
    // The description names both the field and the method, so a missing id reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.regist_change, "field 'regist_change' and method 'onClick'");
    target.regist_change = finder.castView(view, R.id.regist_change, "field 'regist_change'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not submit the form twice. target is final so the anonymous listener can capture it and call
    // onClick with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.regist_xheader = null;
    target.regist_et1 = null;
    target.regist_et3 = null;
    target.regist_et4 = null;
    target.yanzhengma = null;
    target.regist_change = null;
  }
}
