/*
 * Binds each view field of OrgDetailsAct to the view with the matching resource id in the given
 * source, and later clears those bindings. inject does one find-then-cast step per field. For four
 * clickable containers it also attaches a listener that forwards the tapped view to the activity's
 * onClickBt, which tells them apart by view id. reset nulls every field that inject set, so the
 * activity no longer holds the views after unbinding.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

/**
 * T is bound to OrgDetailsAct, which lets the code write that activity's package-private view
 * fields and call onClickBt directly.
 */
public class OrgDetailsAct$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused: each lookup result is cast and stored in its field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so binding stops at the first missing id. castView then checks the view against the
    // field's declared type, for example XHeader for xHeader.
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.organization_name, "field 'organizationName'");
    target.organizationName = finder.castView(view, R.id.organization_name, "field 'organizationName'");
    view = finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage'");
    target.ivUserImage = finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'");
    view = finder.findRequiredView(source, R.id.modify_portrait, "field 'modifyPortrait'");
    target.modifyPortrait = finder.castView(view, R.id.modify_portrait, "field 'modifyPortrait'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = finder.castView(view, R.id.textView37, "field 'textView37'");
    view = finder.findRequiredView(source, R.id.campaign_number, "field 'campaignNumber'");
    target.campaignNumber = finder.castView(view, R.id.campaign_number, "field 'campaignNumber'");
    // The description names both the field and onClickBt because this view is also a click target;
    // the cast below uses the field-only text.
    view = finder.findRequiredView(source, R.id.campaign, "field 'campaign' and method 'onClickBt'");
    target.campaign = finder.castView(view, R.id.campaign, "field 'campaign'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClickBt once. The same forwarding listener is attached to
    // member, pending and orgDetailsBt below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view; onClickBt switches on its id to tell the four targets apart.
          target.onClickBt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView7, "field 'imageView7'");
    target.imageView7 = finder.castView(view, R.id.imageView7, "field 'imageView7'");
    view = finder.findRequiredView(source, R.id.member_number, "field 'memberNumber'");
    target.memberNumber = finder.castView(view, R.id.member_number, "field 'memberNumber'");
    view = finder.findRequiredView(source, R.id.textView39, "field 'textView39'");
    target.textView39 = finder.castView(view, R.id.textView39, "field 'textView39'");
    view = finder.findRequiredView(source, R.id.member, "field 'member' and method 'onClickBt'");
    target.member = finder.castView(view, R.id.member, "field 'member'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imageView9, "field 'imageView9'");
    target.imageView9 = finder.castView(view, R.id.imageView9, "field 'imageView9'");
    view = finder.findRequiredView(source, R.id.textView41, "field 'textView41'");
    target.textView41 = finder.castView(view, R.id.textView41, "field 'textView41'");
    view = finder.findRequiredView(source, R.id.pending_number, "field 'pendingNumber'");
    target.pendingNumber = finder.castView(view, R.id.pending_number, "field 'pendingNumber'");
    view = finder.findRequiredView(source, R.id.pending, "field 'pending' and method 'onClickBt'");
    target.pending = finder.castView(view, R.id.pending, "field 'pending'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.place, "field 'place'");
    target.place = finder.castView(view, R.id.place, "field 'place'");
    view = finder.findRequiredView(source, R.id.register_time, "field 'registerTime'");
    target.registerTime = finder.castView(view, R.id.register_time, "field 'registerTime'");
    view = finder.findRequiredView(source, R.id.field, "field 'field'");
    target.field = finder.castView(view, R.id.field, "field 'field'");
    view = finder.findRequiredView(source, R.id.ze_name, "field 'zeName'");
    target.zeName = finder.castView(view, R.id.ze_name, "field 'zeName'");
    view = finder.findRequiredView(source, R.id.ze_phone, "field 'zePhone'");
    target.zePhone = finder.castView(view, R.id.ze_phone, "field 'zePhone'");
    view = finder.findRequiredView(source, R.id.jianjie, "field 'jianjie'");
    target.jianjie = finder.castView(view, R.id.jianjie, "field 'jianjie'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.orgDetailsBt, "field 'orgDetailsBt' and method 'onClickBt'");
    target.orgDetailsBt = finder.castView(view, R.id.orgDetailsBt, "field 'orgDetailsBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickBt(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.party, "field 'party'");
    target.party = finder.castView(view, R.id.party, "field 'party'");
  }

  /**
   * Nulls the same 26 fields that inject assigned, in the same order. Only the activity's
   * references are cleared; the click listeners set in inject stay on the views.
   */
  @Override
  public void reset(T target) {
    target.xHeader = null;
    target.organizationName = null;
    target.ivUserImage = null;
    target.modifyPortrait = null;
    target.tvTime = null;
    target.imageView6 = null;
    target.textView37 = null;
    target.campaignNumber = null;
    target.campaign = null;
    target.imageView7 = null;
    target.memberNumber = null;
    target.textView39 = null;
    target.member = null;
    target.imageView9 = null;
    target.textView41 = null;
    target.pendingNumber = null;
    target.pending = null;
    target.place = null;
    target.registerTime = null;
    target.field = null;
    target.zeName = null;
    target.zePhone = null;
    target.jianjie = null;
    target.introduction = null;
    target.orgDetailsBt = null;
    target.party = null;
  }
}
