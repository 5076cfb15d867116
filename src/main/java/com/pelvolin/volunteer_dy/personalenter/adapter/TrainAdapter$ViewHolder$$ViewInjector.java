/*
 * Binds the image and title views of a training grid cell to TrainAdapter.ViewHolder. Each view is
 * looked up by resource id in source as a required view and cast to the field's type, and reset
 * sets both fields back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class TrainAdapter$ViewHolder$$ViewInjector<T extends TrainAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
