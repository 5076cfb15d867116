/*
 * Binds the views of AllStatPersonalActivity. inject looks up the header, pull-to-refresh list,
 * search box and search button by resource id in source, casts each view to its field's type and
 * stores it in the matching field of target. reset sets the same four fields back to null. The
 * description string in each call names the field if a lookup or cast fails.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class AllStatPersonalActivity$$ViewInjector<T extends AllStatPersonalActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.top, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'search_bt'");
    target.search_bt = finder.castView(view, R.id.search_bt, "field 'search_bt'");
  }

  /**
   * Nulls every field that inject set, so the target keeps no references to its views.
   */
  @Override public void reset(T target) {
    target.xHeader = null;
    target.listView = null;
    target.search = null;
    target.search_bt = null;
  }
}
