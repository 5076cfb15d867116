/*
 * Binds MyAct's three layout views by resource id. inject finds each required view in source,
 * casts it and stores it on the target's field, and reset sets the same three fields back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyAct$$ViewInjector<T extends MyAct> implements ButterKnife.Injector<T> {
  /**
   * The string passed with each id names the target field, for use in the finder's message when
   * that view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xheader, "field 'xheader'");
    target.xheader = finder.castView(view, R.id.xheader, "field 'xheader'");
    view = finder.findRequiredView(source, R.id.my_act_list, "field 'myActList'");
    target.myActList = finder.castView(view, R.id.my_act_list, "field 'myActList'");
    view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
    target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
  }

  @Override public void reset(T target) {
    target.xheader = null;
    target.myActList = null;
    target.emptyValue = null;
  }
}
