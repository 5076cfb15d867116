/*
 * Binds FragmentProject's view fields to the views in its inflated layout and sends taps on the
 * two tab buttons to the fragment's onClick. inject finds each required view by id and casts it to
 * the field's type; the descriptive string names the field in the error raised when the view is
 * missing. reset nulls the same five fields so the fragment keeps no views after its view is gone.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class FragmentProject$$ViewInjector<T extends FragmentProject> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_bt, "field 'leftBt' and method 'onClick'");
    target.leftBt = finder.castView(view, R.id.left_bt, "field 'leftBt'");
    // The debouncing listener passes the tapped view to onClick, which picks a tab by that view's
    // id; right_bt below gets the same listener.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.right_bt, "field 'rightBt' and method 'onClick'");
    target.rightBt = finder.castView(view, R.id.right_bt, "field 'rightBt'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    // These last three views are bound as fields only; the fragment sets up their clicks itself.
    view = finder.findRequiredView(source, R.id.myactivity_title_right, "field 'myactivity_title_right'");
    target.myactivity_title_right = finder.castView(view, R.id.myactivity_title_right, "field 'myactivity_title_right'");
    view = finder.findRequiredView(source, R.id.screenBt, "field 'screenBt'");
    target.screenBt = finder.castView(view, R.id.screenBt, "field 'screenBt'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void reset(T target) {
    target.leftBt = null;
    target.rightBt = null;
    target.myactivity_title_right = null;
    target.screenBt = null;
    target.layout = null;
  }
}
