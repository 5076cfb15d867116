/*
 * Binds FragmentProjectLeft's tab strip and pager fields to the views in its layout, failing with
 * the field's name when either view is missing, and nulls both fields again in reset.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentProjectLeft$$ViewInjector<T extends FragmentProjectLeft> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'leftviewPager'");
    target.leftviewPager = finder.castView(view, R.id.viewPager, "field 'leftviewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.leftviewPager = null;
  }
}
