/*
 * Binds FeedbackActivity's text box, submit button and header to its fields when
 * ButterKnife.inject runs, and routes button clicks through a debouncing listener to
 * target.onClick; reset clears the three fields.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yijian, "field 'yijian'");
    target.yijian = finder.castView(view, R.id.yijian, "field 'yijian'");
    // The button's id is button2 while its field is named button, so onClick must switch on
    // R.id.button2.
    view = finder.findRequiredView(source, R.id.button2, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button2, "field 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
  }

  @Override public void reset(T target) {
    target.yijian = null;
    target.button = null;
    target.xHeader = null;
  }
}
