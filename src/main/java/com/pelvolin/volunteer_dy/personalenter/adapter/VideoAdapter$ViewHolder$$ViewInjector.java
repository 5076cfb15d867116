/*
 * Binds the image and title views of one video grid cell to VideoAdapter.ViewHolder by resource
 * ID, casting each to its field type, and nulls both fields on reset. It runs once per inflated
 * cell, from the holder's constructor.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class VideoAdapter$ViewHolder$$ViewInjector<T extends VideoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.train_image, "field 'train_image'");
    target.train_image = finder.castView(view, R.id.train_image, "field 'train_image'");
    view = finder.findRequiredView(source, R.id.train_title, "field 'train_title'");
    target.train_title = finder.castView(view, R.id.train_title, "field 'train_title'");
  }

  @Override public void reset(T target) {
    target.train_image = null;
    target.train_title = null;
  }
}
