/*
 * Binds FragmentLoveStore's search box, search button and pull-to-refresh list to views by id,
 * casting each one to its field's type. reset nulls them again and is called from the fragment's
 * onDestroyView.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentLoveStore$$ViewInjector<T extends FragmentLoveStore> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.search = null;
    target.searchBt = null;
    target.listView = null;
  }
}
