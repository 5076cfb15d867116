/*
 * Binds NoLoginActivity's button and the rl_no layout into its fields, casting each required view
 * to the field's type, and reset sets both fields back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class NoLoginActivity$$ViewInjector<T extends NoLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.rl_no, "field 'rl_no'");
    target.rl_no = finder.castView(view, R.id.rl_no, "field 'rl_no'");
  }

  @Override public void reset(T target) {
    target.button = null;
    target.rl_no = null;
  }
}
