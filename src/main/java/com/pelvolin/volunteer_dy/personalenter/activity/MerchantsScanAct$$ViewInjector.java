/*
 * Binds the scan screen's header, camera scanner view and flashlight check box to the matching
 * fields of a MerchantsScanAct. Each lookup uses findRequiredView, so a layout missing any of
 * these ids fails during inject.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;


import com.pelvolin.volunteer_dy.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MerchantsScanAct$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.MerchantsScanAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
    target.zxingview = finder.castView(view, R.id.zxingview, "field 'zxingview'");
    view = finder.findRequiredView(source, R.id.is_open, "field 'isOpen'");
    target.isOpen = finder.castView(view, R.id.is_open, "field 'isOpen'");
  }

  /**
   * Nulling the fields drops the activity's references to the old view hierarchy.
   */
  @Override public void reset(T target) {
    target.top = null;
    target.zxingview = null;
    target.isOpen = null;
  }
}
