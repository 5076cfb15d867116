/*
 * Binds MyActivity's tab bar, view pager, back image and title button by resource id. inject looks
 * up each required view in source, casts it to the field's type and assigns it to the target, and
 * reset sets all four fields to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyActivity$$ViewInjector<T extends MyActivity> implements ButterKnife.Injector<T> {
  /**
   * The views are looked up in the order they are listed here. The text passed with each id names
   * the target field, for use in the finder's message when the view is missing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myactivity_tablayout, "field 'myactivity_tablayout'");
    target.myactivity_tablayout = finder.castView(view, R.id.myactivity_tablayout, "field 'myactivity_tablayout'");
    view = finder.findRequiredView(source, R.id.myactivity_viewpager, "field 'myactivity_viewpager'");
    target.myactivity_viewpager = finder.castView(view, R.id.myactivity_viewpager, "field 'myactivity_viewpager'");
    view = finder.findRequiredView(source, R.id.myactivity_title_left, "field 'myactivity_title_left'");
    target.myactivity_title_left = finder.castView(view, R.id.myactivity_title_left, "field 'myactivity_title_left'");
    view = finder.findRequiredView(source, R.id.myactivity_title_right, "field 'myactivity_title_right'");
    target.myactivity_title_right = finder.castView(view, R.id.myactivity_title_right, "field 'myactivity_title_right'");
  }

  /**
   * Clears every field that inject set, so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.myactivity_tablayout = null;
    target.myactivity_viewpager = null;
    target.myactivity_title_left = null;
    target.myactivity_title_right = null;
  }
}
