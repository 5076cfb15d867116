/*
 * Binds FragmentNO's single button field on inject, failing if the id is missing from the layout,
 * and nulls that field on reset.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentNO$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.FragmentNO> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override public void reset(T target) {
    target.button = null;
  }
}
