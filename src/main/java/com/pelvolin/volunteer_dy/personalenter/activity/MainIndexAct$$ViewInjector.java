/*
 * Binds MainIndexAct's bottomBar field to the view with id bottomBar during ButterKnife injection
 * and clears it on reset; a layout without that id fails injection.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.roughike.bottombar.BottomBar;

public class MainIndexAct$$ViewInjector<T extends MainIndexAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
  }

  @Override public void reset(T target) {
    target.bottomBar = null;
  }
}
