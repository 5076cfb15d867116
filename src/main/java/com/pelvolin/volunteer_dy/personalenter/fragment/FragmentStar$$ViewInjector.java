/*
 * Binds FragmentStar's two radio buttons and its button by layout id. Clicks on both radio buttons
 * go to the fragment's single onClick, which picks the tab from the clicked id. reset nulls all
 * three fields when ButterKnife.reset runs in onDestroyView.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class FragmentStar$$ViewInjector<T extends FragmentStar> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zhiyuanzuzhi, "field 'zhiyuanzuzhi' and method 'onClick'");
    target.zhiyuanzuzhi = finder.castView(view, R.id.zhiyuanzuzhi, "field 'zhiyuanzuzhi'");
    // The debouncing wrapper drops rapid repeat clicks, so a double tap does not run selectTab
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhiyuanzhe, "field 'zhiyuanzhe' and method 'onClick'");
    target.zhiyuanzhe = finder.castView(view, R.id.zhiyuanzhe, "field 'zhiyuanzhe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.suoyou, "field 'suoyou'");
    target.suoyou = finder.castView(view, R.id.suoyou, "field 'suoyou'");
  }

  @Override public void reset(T target) {
    target.zhiyuanzuzhi = null;
    target.zhiyuanzhe = null;
    target.suoyou = null;
  }
}
