/*
 * Binds the header, tab strip and pager of the dynamic layout to FragmentDynamic's fields by
 * resource ID, casting each to its declared type. reset nulls all three fields. FragmentDynamic
 * calls ButterKnife.reset from onDestroyView, so the fields are null between view destruction and
 * the next onCreateView.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentDynamic$$ViewInjector<T extends FragmentDynamic> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.xHeader = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
