/*
 * Binds six views of the store screen into StoreAct fields. inject looks each id up in source and
 * casts it to the field's type, and reset nulls the same six fields. No listeners are attached
 * here, so StoreAct sets its own.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class StoreAct$$ViewInjector<T extends StoreAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message built from the given field
    // description.
    view = finder.findRequiredView(source, R.id.s_imageView, "field 'mSImageView'");
    target.mSImageView = finder.castView(view, R.id.s_imageView, "field 'mSImageView'");
    view = finder.findRequiredView(source, R.id.s_name, "field 'mSName'");
    target.mSName = finder.castView(view, R.id.s_name, "field 'mSName'");
    view = finder.findRequiredView(source, R.id.s_result, "field 'mSResult'");
    target.mSResult = finder.castView(view, R.id.s_result, "field 'mSResult'");
    view = finder.findRequiredView(source, R.id.s_jifen, "field 'mSJifen'");
    target.mSJifen = finder.castView(view, R.id.s_jifen, "field 'mSJifen'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt'");
    target.mSubmitBt = finder.castView(view, R.id.submit_bt, "field 'mSubmitBt'");
    view = finder.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mTop = finder.castView(view, R.id.top, "field 'mTop'");
  }

  @Override public void reset(T target) {
    target.mSImageView = null;
    target.mSName = null;
    target.mSResult = null;
    target.mSJifen = null;
    target.mSubmitBt = null;
    target.mTop = null;
  }
}
