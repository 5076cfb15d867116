/*
 * Binds the views of the activity-creation screen to the fields of a CreateActivity and routes
 * clicks from some of them to it. inject looks up each view by resource id in source, casts it to
 * the field's type and stores it on target. For eight of the fifteen views it also installs a
 * listener that forwards the click to target.onClick. reset nulls the same fifteen fields, so the
 * fields are only usable between inject and reset.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class CreateActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.CreateActivity> implements ButterKnife.Injector<T> {
  /**
   * The single view local is reused for every lookup. Each lookup goes through findRequiredView,
   * so if the layout lacks any of these ids, injection fails with a message naming the field
   * instead of leaving a null field behind.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xheader, "field 'xheader'");
    // castView converts the found view to the field's declared type, so a view of the wrong class
    // under this id fails here rather than at first use.
    target.xheader = finder.castView(view, R.id.xheader, "field 'xheader'");
    view = finder.findRequiredView(source, R.id.act_title, "field 'actTitle'");
    target.actTitle = finder.castView(view, R.id.act_title, "field 'actTitle'");
    view = finder.findRequiredView(source, R.id.act_iamge, "field 'actIamge' and method 'onClick'");
    target.actIamge = finder.castView(view, R.id.act_iamge, "field 'actIamge'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // off, so a quick double tap reaches target.onClick once. Every clickable view below uses the
    // same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All forwarded clicks land in the one onClick method, which tells the sources apart only
        // by view.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_address, "field 'actAddress' and method 'onClick'");
    target.actAddress = finder.castView(view, R.id.act_address, "field 'actAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_startTime, "field 'actStartTime' and method 'onClick'");
    target.actStartTime = finder.castView(view, R.id.act_startTime, "field 'actStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_endTime, "field 'actEndTime' and method 'onClick'");
    target.actEndTime = finder.castView(view, R.id.act_endTime, "field 'actEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_type, "field 'actType' and method 'onClick'");
    target.actType = finder.castView(view, R.id.act_type, "field 'actType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_suerSum, "field 'actSuerSum'");
    target.actSuerSum = finder.castView(view, R.id.act_suerSum, "field 'actSuerSum'");
    // act_box gets this click forwarding here, and CreateActivity adds a separate checked-change
    // listener to it; the two do not interact.
    view = finder.findRequiredView(source, R.id.act_box, "field 'act_box' and method 'onClick'");
    target.act_box = finder.castView(view, R.id.act_box, "field 'act_box'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_introTitle, "field 'actIntroTitle'");
    target.actIntroTitle = finder.castView(view, R.id.act_introTitle, "field 'actIntroTitle'");
    view = finder.findRequiredView(source, R.id.act_Inftro, "field 'actInftro'");
    target.actInftro = finder.castView(view, R.id.act_Inftro, "field 'actInftro'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_addressInfo, "field 'act_addressInfo'");
    target.act_addressInfo = finder.castView(view, R.id.act_addressInfo, "field 'act_addressInfo'");
    view = finder.findRequiredView(source, R.id.act_closeTime, "field 'actcloseTime' and method 'onClick'");
    target.actcloseTime = finder.castView(view, R.id.act_closeTime, "field 'actcloseTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_bx, "field 'actBx'");
    target.actBx = finder.castView(view, R.id.act_bx, "field 'actBx'");
  }

  /**
   * Clears exactly the fields inject set; the click listeners stay on the views. After this, any
   * of these fields reads as null until inject runs again.
   */
  @Override public void reset(T target) {
    target.xheader = null;
    target.actTitle = null;
    target.actIamge = null;
    target.actAddress = null;
    target.actStartTime = null;
    target.actEndTime = null;
    target.actType = null;
    target.actSuerSum = null;
    target.act_box = null;
    target.actIntroTitle = null;
    target.actInftro = null;
    target.submitBt = null;
    target.act_addressInfo = null;
    target.actcloseTime = null;
    target.actBx = null;
  }
}
