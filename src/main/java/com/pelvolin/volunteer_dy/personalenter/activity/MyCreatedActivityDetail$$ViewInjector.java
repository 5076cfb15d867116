/*
 * Binds the single header view of MyCreatedActivityDetail by resource id: inject finds, casts and
 * assigns it, and reset sets it back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyCreatedActivityDetail$$ViewInjector<T extends MyCreatedActivityDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
  }

  @Override public void reset(T target) {
    target.xHeader = null;
  }
}
