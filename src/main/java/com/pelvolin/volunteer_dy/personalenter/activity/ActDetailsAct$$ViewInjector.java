package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class ActDetailsAct$$ViewInjector<T extends ActDetailsAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout lacks the id. The description string names
    // the field in that failure.
    view = (View) finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = (XHeader) finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = (View) finder.findRequiredView(source, R.id.act_title, "field 'actTitle'");
    target.actTitle = (TextView) finder.castView(view, R.id.act_title, "field 'actTitle'");
    view = (View) finder.findRequiredView(source, R.id.act_imageView, "field 'actImageView'");
    target.actImageView = (ImageView) finder.castView(view, R.id.act_imageView, "field 'actImageView'");
    view = (View) finder.findRequiredView(source, R.id.act_date, "field 'actDate'");
    target.actDate = (TextView) finder.castView(view, R.id.act_date, "field 'actDate'");
    view = (View) finder.findRequiredView(source, R.id.act_date_close, "field 'actDateClose'");
    target.actDateClose = (TextView) finder.castView(view, R.id.act_date_close, "field 'actDateClose'");
    view = (View) finder.findRequiredView(source, R.id.act_address, "field 'actAddress'");
    target.actAddress = (TextView) finder.castView(view, R.id.act_address, "field 'actAddress'");
    view = (View) finder.findRequiredView(source, R.id.act_type, "field 'actType'");
    target.actType = (TextView) finder.castView(view, R.id.act_type, "field 'actType'");
    view = (View) finder.findRequiredView(source, R.id.act_stateUser, "field 'actStateUser'");
    target.actStateUser = (TextView) finder.castView(view, R.id.act_stateUser, "field 'actStateUser'");
    view = (View) finder.findRequiredView(source, R.id.act_startBt, "field 'actStartBt'");
    target.actStartBt = (Button) finder.castView(view, R.id.act_startBt, "field 'actStartBt'");
    view = (View) finder.findRequiredView(source, R.id.act_integral, "field 'actIntegral'");
    target.actIntegral = (TextView) finder.castView(view, R.id.act_integral, "field 'actIntegral'");
    view = (View) finder.findRequiredView(source, R.id.act_places, "field 'actPlaces'");
    target.actPlaces = (TextView) finder.castView(view, R.id.act_places, "field 'actPlaces'");
    view = (View) finder.findRequiredView(source, R.id.act_model, "field 'actModel'");
    target.actModel = (TextView) finder.castView(view, R.id.act_model, "field 'actModel'");
    view = (View) finder.findRequiredView(source, R.id.act_desc, "field 'actDesc'");
    target.actDesc = (TextView) finder.castView(view, R.id.act_desc, "field 'actDesc'");
    view = (View) finder.findRequiredView(source, R.id.act_ybm_size, "field 'actYbmSize' and method 'onClick'");
    target.actYbmSize = (TextView) finder.castView(view, R.id.act_ybm_size, "field 'actYbmSize'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. This keeps a double tap from opening a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.act_ycj_size, "field 'actYcjSize' and method 'onClick'");
    target.actYcjSize = (TextView) finder.castView(view, R.id.act_ycj_size, "field 'actYcjSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.act_yjs_size, "field 'actYjsSize' and method 'onClick'");
    target.actYjsSize = (TextView) finder.castView(view, R.id.act_yjs_size, "field 'actYjsSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.start_img, "field 'startImg' and method 'onClick'");
    target.startImg = (ImageView) finder.castView(view, R.id.start_img, "field 'startImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.end_img, "field 'endImg' and method 'onClick'");
    target.endImg = (ImageView) finder.castView(view, R.id.end_img, "field 'endImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.is_Card, "field 'isCard'");
    target.isCard = (LinearLayout) finder.castView(view, R.id.is_Card, "field 'isCard'");
    // buttonFx and comment get no listener here. initView sets their click handlers after
    // injection, which works only because onCreate injects before calling initView.
    view = (View) finder.findRequiredView(source, R.id.button_fx, "field 'buttonFx'");
    target.buttonFx = (ImageView) finder.castView(view, R.id.button_fx, "field 'buttonFx'");
    view = (View) finder.findRequiredView(source, R.id.act_editDate, "field 'editTimeBt' and method 'onClick'");
    target.editTimeBt = (TextView) finder.castView(view, R.id.act_editDate, "field 'editTimeBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.act_images, "field 'mActImages' and method 'onClick'");
    target.mActImages = (TextView) finder.castView(view, R.id.act_images, "field 'mActImages'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.act_user_sh, "field 'mActUserSh' and method 'onClick'");
    target.mActUserSh = (TextView) finder.castView(view, R.id.act_user_sh, "field 'mActUserSh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.renyuanshenhe, "field 'mRenyuanshenhe'");
    target.mRenyuanshenhe = (LinearLayout) finder.castView(view, R.id.renyuanshenhe, "field 'mRenyuanshenhe'");
    view = (View) finder.findRequiredView(source, R.id.yibaoming, "field 'mYibaoming'");
    target.mYibaoming = (LinearLayout) finder.castView(view, R.id.yibaoming, "field 'mYibaoming'");
    view = (View) finder.findRequiredView(source, R.id.yicanjia, "field 'mYicanjia'");
    target.mYicanjia = (LinearLayout) finder.castView(view, R.id.yicanjia, "field 'mYicanjia'");
    view = (View) finder.findRequiredView(source, R.id.yijieshu, "field 'mYijieshu'");
    target.mYijieshu = (LinearLayout) finder.castView(view, R.id.yijieshu, "field 'mYijieshu'");
    view = (View) finder.findRequiredView(source, R.id.imageShow, "field 'mImageShow'");
    target.mImageShow = (LinearLayout) finder.castView(view, R.id.imageShow, "field 'mImageShow'");
    view = (View) finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = (LinearLayout) finder.castView(view, R.id.comment, "field 'comment'");
  }

  /**
   * Clears every bound field. No view may be touched after reset without injecting again.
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
