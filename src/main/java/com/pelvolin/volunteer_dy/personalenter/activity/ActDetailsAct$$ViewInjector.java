/*
 * Binds the views of ActDetailsAct's layout to its fields and routes eight clickable views to its
 * single onClick handler. ActDetailsAct calls ButterKnife.inject after setContentView, which runs
 * inject with a Finder that looks views up in source. Each required id is found, cast to the
 * field's declared type and assigned. For clickable ids, a debouncing listener forwards the click
 * to target.onClick. reset clears every field that inject fills, and the ids mirror the
 * @InjectView and @OnClick annotations on ActDetailsAct, so a change there needs the same change
 * here.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

/**
 * The bound T is ActDetailsAct or a subclass, which lets this injector write the activity's
 * package-private fields directly; that access only compiles because both classes share a package.
 */
public class ActDetailsAct$$ViewInjector<T extends ActDetailsAct> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent from
   * the layout, so every id listed here must exist in act_details. castView uses the same
   * description when the view's class does not fit the field: a Button found for actStartBt
   * passes, while an ImageView bound to a TextView field would fail.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so for each clickable id the find, cast and
    // setOnClickListener steps must stay together in that order; otherwise the listener would land
    // on the previous view.
    View view;
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.act_title, "field 'actTitle'");
    target.actTitle = finder.castView(view, R.id.act_title, "field 'actTitle'");
    view = finder.findRequiredView(source, R.id.act_imageView, "field 'actImageView'");
    target.actImageView = finder.castView(view, R.id.act_imageView, "field 'actImageView'");
    view = finder.findRequiredView(source, R.id.act_date, "field 'actDate'");
    target.actDate = finder.castView(view, R.id.act_date, "field 'actDate'");
    view = finder.findRequiredView(source, R.id.act_date_close, "field 'actDateClose'");
    target.actDateClose = finder.castView(view, R.id.act_date_close, "field 'actDateClose'");
    view = finder.findRequiredView(source, R.id.act_address, "field 'actAddress'");
    target.actAddress = finder.castView(view, R.id.act_address, "field 'actAddress'");
    view = finder.findRequiredView(source, R.id.act_type, "field 'actType'");
    target.actType = finder.castView(view, R.id.act_type, "field 'actType'");
    view = finder.findRequiredView(source, R.id.act_stateUser, "field 'actStateUser'");
    target.actStateUser = finder.castView(view, R.id.act_stateUser, "field 'actStateUser'");
    view = finder.findRequiredView(source, R.id.act_startBt, "field 'actStartBt'");
    target.actStartBt = finder.castView(view, R.id.act_startBt, "field 'actStartBt'");
    view = finder.findRequiredView(source, R.id.act_integral, "field 'actIntegral'");
    target.actIntegral = finder.castView(view, R.id.act_integral, "field 'actIntegral'");
    view = finder.findRequiredView(source, R.id.act_places, "field 'actPlaces'");
    target.actPlaces = finder.castView(view, R.id.act_places, "field 'actPlaces'");
    view = finder.findRequiredView(source, R.id.act_model, "field 'actModel'");
    target.actModel = finder.castView(view, R.id.act_model, "field 'actModel'");
    view = finder.findRequiredView(source, R.id.act_desc, "field 'actDesc'");
    target.actDesc = finder.castView(view, R.id.act_desc, "field 'actDesc'");
    // The description names both the field and onClick because this id serves both; the same
    // listener block repeats for the other seven clickable ids.
    view = finder.findRequiredView(source, R.id.act_ybm_size, "field 'actYbmSize' and method 'onClick'");
    target.actYbmSize = finder.castView(view, R.id.act_ybm_size, "field 'actYbmSize'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap opens the target screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every clickable view forwards to the same target.onClick, which picks its action from
          // the clicked view's id, so p0 has to be passed through unchanged.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_ycj_size, "field 'actYcjSize' and method 'onClick'");
    target.actYcjSize = finder.castView(view, R.id.act_ycj_size, "field 'actYcjSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_yjs_size, "field 'actYjsSize' and method 'onClick'");
    target.actYjsSize = finder.castView(view, R.id.act_yjs_size, "field 'actYjsSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_img, "field 'startImg' and method 'onClick'");
    target.startImg = finder.castView(view, R.id.start_img, "field 'startImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_img, "field 'endImg' and method 'onClick'");
    target.endImg = finder.castView(view, R.id.end_img, "field 'endImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // isCard and buttonFx get no listener here; the activity attaches its own listener to buttonFx
    // in initView.
    view = finder.findRequiredView(source, R.id.is_Card, "field 'isCard'");
    target.isCard = finder.castView(view, R.id.is_Card, "field 'isCard'");
    view = finder.findRequiredView(source, R.id.button_fx, "field 'buttonFx'");
    target.buttonFx = finder.castView(view, R.id.button_fx, "field 'buttonFx'");
    view = finder.findRequiredView(source, R.id.act_editDate, "field 'editTimeBt' and method 'onClick'");
    target.editTimeBt = finder.castView(view, R.id.act_editDate, "field 'editTimeBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_images, "field 'mActImages' and method 'onClick'");
    target.mActImages = finder.castView(view, R.id.act_images, "field 'mActImages'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_user_sh, "field 'mActUserSh' and method 'onClick'");
    target.mActUserSh = finder.castView(view, R.id.act_user_sh, "field 'mActUserSh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These container layouts are only shown or hidden by the activity, so they are bound without
    // listeners.
    view = finder.findRequiredView(source, R.id.renyuanshenhe, "field 'mRenyuanshenhe'");
    target.mRenyuanshenhe = finder.castView(view, R.id.renyuanshenhe, "field 'mRenyuanshenhe'");
    view = finder.findRequiredView(source, R.id.yibaoming, "field 'mYibaoming'");
    target.mYibaoming = finder.castView(view, R.id.yibaoming, "field 'mYibaoming'");
    view = finder.findRequiredView(source, R.id.yicanjia, "field 'mYicanjia'");
    target.mYicanjia = finder.castView(view, R.id.yicanjia, "field 'mYicanjia'");
    view = finder.findRequiredView(source, R.id.yijieshu, "field 'mYijieshu'");
    target.mYijieshu = finder.castView(view, R.id.yijieshu, "field 'mYijieshu'");
    view = finder.findRequiredView(source, R.id.imageShow, "field 'mImageShow'");
    target.mImageShow = finder.castView(view, R.id.imageShow, "field 'mImageShow'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
  }

  /**
   * Sets each of the 29 fields that inject fills back to null, so the activity stops holding its
   * views; activity code must not touch these fields again until another inject.
   */
  @Override public void reset(T target) {
    target.xHeader = null;
    target.actTitle = null;
    target.actImageView = null;
    target.actDate = null;
    target.actDateClose = null;
    target.actAddress = null;
    target.actType = null;
    target.actStateUser = null;
    target.actStartBt = null;
    target.actIntegral = null;
    target.actPlaces = null;
    target.actModel = null;
    target.actDesc = null;
    target.actYbmSize = null;
    target.actYcjSize = null;
    target.actYjsSize = null;
    target.startImg = null;
    target.endImg = null;
    target.isCard = null;
    target.buttonFx = null;
    target.editTimeBt = null;
    target.mActImages = null;
    target.mActUserSh = null;
    target.mRenyuanshenhe = null;
    target.mYibaoming = null;
    target.mYicanjia = null;
    target.mYijieshu = null;
    target.mImageShow = null;
    target.comment = null;
  }
}
