/*
 * Binds the views of EditTimeAct's layout to its fields and wires three of them to its onClick.
 * ButterKnife.inject(this) in EditTimeAct runs inject, which looks up each id in the source, casts
 * the view to the field's type and assigns it. reset clears the same nine fields. The views
 * newStartTime, submit_bt and newLimitTime each get a debouncing listener that forwards to
 * target.onClick, so that method has to tell them apart by view id.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class EditTimeAct$$ViewInjector<T extends EditTimeAct> implements ButterKnife.Injector<T> {
  /**
   * If an id is absent from the layout, findRequiredView throws with the quoted field text in its
   * message, so inject stops at the first absent view and any later fields stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xheader, "field 'xheader'");
    target.xheader = finder.castView(view, R.id.xheader, "field 'xheader'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.newStartTime, "field 'newStartTime' and method 'onClick'");
    target.newStartTime = finder.castView(view, R.id.newStartTime, "field 'newStartTime'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.newEndTime, "field 'newEndTime'");
    target.newEndTime = finder.castView(view, R.id.newEndTime, "field 'newEndTime'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.limitTime, "field 'mLimitTime'");
    target.mLimitTime = finder.castView(view, R.id.limitTime, "field 'mLimitTime'");
    view = finder.findRequiredView(source, R.id.newLimitTime, "field 'mNewLimitTime' and method 'onClick'");
    target.mNewLimitTime = finder.castView(view, R.id.newLimitTime, "field 'mNewLimitTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bxValue, "field 'mBxValue'");
    target.mBxValue = finder.castView(view, R.id.bxValue, "field 'mBxValue'");
  }

  /**
   * Only the field references are dropped; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.xheader = null;
    target.startTime = null;
    target.endTime = null;
    target.newStartTime = null;
    target.newEndTime = null;
    target.submitBt = null;
    target.mLimitTime = null;
    target.mNewLimitTime = null;
    target.mBxValue = null;
  }
}
