/*
 * Binds ReplacePhoneActivity's fields to views of the registration layout, including the rows mima
 * and again that the activity hides, and nulls the fields again in reset. Every lookup is
 * required, so a layout lacking any of these ids fails at inject time, naming the field. Unlike
 * the registration binding, regist_getcode and regist_change also get a click listener here. That
 * listener forwards to the target's single onClick, which tells the two buttons apart by view id.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class ReplacePhoneActivity$$ViewInjector<T extends ReplacePhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_xheader, "field 'regist_xheader'");
    target.regist_xheader = finder.castView(view, R.id.regist_xheader, "field 'regist_xheader'");
    view = finder.findRequiredView(source, R.id.regist_et1, "field 'regist_et1'");
    target.regist_et1 = finder.castView(view, R.id.regist_et1, "field 'regist_et1'");
    view = finder.findRequiredView(source, R.id.regist_et2, "field 'regist_et2'");
    target.regist_et2 = finder.castView(view, R.id.regist_et2, "field 'regist_et2'");
    view = finder.findRequiredView(source, R.id.regist_getcode, "field 'regist_getcode' and method 'onClick'");
    target.regist_getcode = finder.castView(view, R.id.regist_getcode, "field 'regist_getcode'");
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // dispatched, then calls target.onClick with the tapped view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mima, "field 'mima'");
    target.mima = finder.castView(view, R.id.mima, "field 'mima'");
    view = finder.findRequiredView(source, R.id.again, "field 'again'");
    target.again = finder.castView(view, R.id.again, "field 'again'");
    view = finder.findRequiredView(source, R.id.regist_change, "field 'regist_change' and method 'onClick'");
    target.regist_change = finder.castView(view, R.id.regist_change, "field 'regist_change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears all seven references, including the two layout rows.
   */
  @Override public void reset(T target) {
    target.regist_xheader = null;
    target.regist_et1 = null;
    target.regist_et2 = null;
    target.regist_getcode = null;
    target.mima = null;
    target.again = null;
    target.regist_change = null;
  }
}
