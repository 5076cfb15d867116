/*
 * Binds the five views that StoreRightFra's fields need, found by id in the inflated source, and
 * releases them again. inject runs once per created view and reset runs when that view goes away,
 * so the fields are only non-null between the two calls.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class StoreRightFra$$ViewInjector<T extends StoreRightFra> implements ButterKnife.Injector<T> {

  /**
   * Each required lookup fails with the quoted field description if the id is absent, and castView
   * converts the found View to the field's declared type.
   */
  @Override  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.request_bt, "field 'request_bt'");
    target.request_bt = finder.castView(view, R.id.request_bt, "field 'request_bt'");
    view = finder.findRequiredView(source, R.id.scope_bt, "field 'scopeBt'");
    target.scopeBt = finder.castView(view, R.id.scope_bt, "field 'scopeBt'");
  }

  /**
   * Nulls every bound field so the fragment stops referencing views of a destroyed hierarchy.
   */
  @Override  public void reset(T target) {
    target.search = null;
    target.searchBt = null;
    target.mapView = null;
    target.request_bt = null;
    target.scopeBt = null;
  }
}
