/*
 * Binds MyMessageActivity's tab layout, view pager and header fields to their layout views, and
 * nulls them on reset. Each id is looked up with findRequiredView and converted with castView.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyMessageActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.MyMessageActivity> implements ButterKnife.Injector<T> {
  /**
   * The field names double as the identifiers in the error text used when a view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mymessage_tablayout, "field 'mymessage_tablayout'");
    target.mymessage_tablayout = finder.castView(view, R.id.mymessage_tablayout, "field 'mymessage_tablayout'");
    view = finder.findRequiredView(source, R.id.mymessage_viewpager, "field 'mymessage_viewpager'");
    target.mymessage_viewpager = finder.castView(view, R.id.mymessage_viewpager, "field 'mymessage_viewpager'");
    view = finder.findRequiredView(source, R.id.mymessage_xheader, "field 'mymessage_xheader'");
    target.mymessage_xheader = finder.castView(view, R.id.mymessage_xheader, "field 'mymessage_xheader'");
  }

  /**
   * Nulls the same three fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.mymessage_tablayout = null;
    target.mymessage_viewpager = null;
    target.mymessage_xheader = null;
  }
}
