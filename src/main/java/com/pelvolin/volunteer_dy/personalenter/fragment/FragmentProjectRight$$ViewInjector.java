/*
 * Binds the five views that FragmentProjectRight marks with @InjectView: each one is looked up by
 * its layout id in the inflated view, cast, and assigned to the matching field. inject runs from
 * ButterKnife.inject in onCreateView, before any of those fields are read. reset nulls all five
 * again when ButterKnife.reset runs in onDestroyView.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.pelvolin.volunteer_dy.R;

public class FragmentProjectRight$$ViewInjector<T extends FragmentProjectRight> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so every id
    // used here must exist in the project_right layout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
    target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.request_bt, "field 'request_bt'");
    target.request_bt = finder.castView(view, R.id.request_bt, "field 'request_bt'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.search = null;
    target.searchBt = null;
    target.mapView = null;
    target.request_bt = null;
  }
}
