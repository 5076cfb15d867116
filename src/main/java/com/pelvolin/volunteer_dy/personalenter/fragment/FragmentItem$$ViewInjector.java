/*
 * Binds the four view fields of a FragmentItem to views found by id in the given source, and
 * clears them again. inject looks up each required view and casts it to its field's type, and
 * reset sets every field back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentItem$$ViewInjector<T extends FragmentItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the source has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.top, "field 'mheader'");
    target.mheader = finder.castView(view, R.id.top, "field 'mheader'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tab_Layout'");
    target.tab_Layout = finder.castView(view, R.id.tab_title, "field 'tab_Layout'");
    view = finder.findRequiredView(source, R.id.loadermore, "field 'loadermore'");
    target.loadermore = finder.castView(view, R.id.loadermore, "field 'loadermore'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mheader = null;
    target.tab_Layout = null;
    target.loadermore = null;
    target.mViewPager = null;
  }
}
