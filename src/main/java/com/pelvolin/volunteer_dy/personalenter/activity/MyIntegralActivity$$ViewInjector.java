/*
 * Binds the six view fields of MyIntegralActivity to views in its layout and releases them again.
 * inject looks up each resource id with findRequiredView and then uses castView to turn the result
 * into the field's declared type. reset sets the same six fields back to null. ButterKnife fails
 * with an error naming the field when a required view is absent.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyIntegralActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.MyIntegralActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast pair reuses the single local view variable. The order here only needs to
   * match the fields, not the layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xheader, "field 'mXheader'");
    target.mXheader = finder.castView(view, R.id.xheader, "field 'mXheader'");
    view = finder.findRequiredView(source, R.id.myintegral_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.myintegral_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.empty_value, "field 'mEmptyValue'");
    target.mEmptyValue = finder.castView(view, R.id.empty_value, "field 'mEmptyValue'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'mSearchBt'");
    target.mSearchBt = finder.castView(view, R.id.search_bt, "field 'mSearchBt'");
  }

  /**
   * Clears exactly the fields set by inject, so the activity keeps no view references after the
   * reset.
   */
  @Override public void reset(T target) {
    target.mXheader = null;
    target.mListview = null;
    target.mEmptyValue = null;
    target.mTabLayout = null;
    target.mSearch = null;
    target.mSearchBt = null;
  }
}
