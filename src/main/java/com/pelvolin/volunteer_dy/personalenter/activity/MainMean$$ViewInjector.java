/*
 * Binds MainMean's radio group and its three radio buttons to the views with the matching ids
 * during ButterKnife injection, casting each to the field's type, and nulls all four fields on
 * reset.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * Every id is required, so a main_mean layout lacking any of these four views fails injection, and
 * the quoted field name appears in the error.
 */
public class MainMean$$ViewInjector<T extends MainMean> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // main_box is the one id whose field name differs: it fills mRadioGroup.
    view = finder.findRequiredView(source, R.id.main_box, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.main_box, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.main_home, "field 'main_home'");
    target.main_home = finder.castView(view, R.id.main_home, "field 'main_home'");
    view = finder.findRequiredView(source, R.id.main_item, "field 'main_item'");
    target.main_item = finder.castView(view, R.id.main_item, "field 'main_item'");
    view = finder.findRequiredView(source, R.id.main_cunWu, "field 'main_cunWu'");
    target.main_cunWu = finder.castView(view, R.id.main_cunWu, "field 'main_cunWu'");
  }

  /**
   * Clears the same four fields that inject sets, so the activity no longer holds the old views.
   */
  @Override public void reset(T target) {
    target.mRadioGroup = null;
    target.main_home = null;
    target.main_item = null;
    target.main_cunWu = null;
  }
}
