/*
 * Looks up the header, message text, jump button and time text of a MessageDetailActivity by id
 * and assigns them to its fields. If any id is absent, the lookup fails with a message naming the
 * field.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MessageDetailActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.MessageDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xheader, "field 'xheader'");
    target.xheader = finder.castView(view, R.id.xheader, "field 'xheader'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.jump, "field 'jump'");
    target.jump = finder.castView(view, R.id.jump, "field 'jump'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Setting all four fields back to null releases the activity's references to the old layout.
   */
  @Override public void reset(T target) {
    target.xheader = null;
    target.message = null;
    target.jump = null;
    target.time = null;
  }
}
