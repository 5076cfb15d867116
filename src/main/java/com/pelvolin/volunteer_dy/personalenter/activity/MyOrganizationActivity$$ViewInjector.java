/*
 * Binds MyOrganizationActivity's tab layout, view pager and two title controls to their layout
 * views, and nulls them again in reset. findRequiredView fetches each view by resource id and
 * castView converts it to the field type. A missing view is reported with the quoted field name.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyOrganizationActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.MyOrganizationActivity> implements ButterKnife.Injector<T> {
  /**
   * Assigns the four fields in the same order that reset clears them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myorganization_tablayout, "field 'myorganization_tablayout'");
    target.myorganization_tablayout = finder.castView(view, R.id.myorganization_tablayout, "field 'myorganization_tablayout'");
    view = finder.findRequiredView(source, R.id.myorganization_viewpager, "field 'myorganization_viewpager'");
    target.myorganization_viewpager = finder.castView(view, R.id.myorganization_viewpager, "field 'myorganization_viewpager'");
    view = finder.findRequiredView(source, R.id.myorganization_title_left, "field 'myorganization_title_left'");
    target.myorganization_title_left = finder.castView(view, R.id.myorganization_title_left, "field 'myorganization_title_left'");
    view = finder.findRequiredView(source, R.id.myorganization_title_right, "field 'myorganization_title_right'");
    target.myorganization_title_right = finder.castView(view, R.id.myorganization_title_right, "field 'myorganization_title_right'");
  }

  /**
   * Sets all four bound fields back to null.
   */
  @Override public void reset(T target) {
    target.myorganization_tablayout = null;
    target.myorganization_viewpager = null;
    target.myorganization_title_left = null;
    target.myorganization_title_right = null;
  }
}
