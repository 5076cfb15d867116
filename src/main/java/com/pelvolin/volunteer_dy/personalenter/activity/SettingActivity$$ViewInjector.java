/*
 * Binds the settings screen's views to fields of a SettingActivity and wires their click handling.
 * inject looks up each id in source through the finder and casts the view into the matching field.
 * For five of the ids, it also attaches a debouncing listener that forwards the tapped view to the
 * target's single onClick method. reset nulls all eight fields but does not remove the listeners
 * from the views.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the text passed names the
    // field and method for that failure message; castView then converts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'onClick'");
    target.changePhone = finder.castView(view, R.id.change_phone, "field 'changePhone'");
    // Every listener calls the same target.onClick, so the target has to tell the five views apart
    // by id; the debouncing base class ignores a click that comes in before it has re-enabled
    // itself after the previous one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The last three views are bound to fields only; no listener is set for them here, and
    // fenxiang gets its click handler from the activity itself.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.setting_xheader, "field 'setting_xheader'");
    target.setting_xheader = finder.castView(view, R.id.setting_xheader, "field 'setting_xheader'");
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
  }

  @Override public void reset(T target) {
    target.changePhone = null;
    target.changePassword = null;
    target.feedback = null;
    target.about = null;
    target.backButton = null;
    target.phone = null;
    target.setting_xheader = null;
    target.fenxiang = null;
  }
}
