/*
 * Binds MyTrainActivity's header, pull-to-refresh list and empty-state text from the layout into
 * its fields. inject looks up each id as a required view and casts it to the field's declared
 * type, and reset nulls the same three fields again.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyTrainActivity$$ViewInjector<T extends MyTrainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
    target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
  }

  @Override public void reset(T target) {
    target.xHeader = null;
    target.listView = null;
    target.emptyValue = null;
  }
}
