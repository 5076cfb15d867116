/*
 * Binds the six views of a project list row to the matching ProjectLeftAdapter.ViewHolder fields,
 * and clears them again. inject looks up each view by its resource id inside source and casts it
 * to the field's type. reset nulls the same six fields.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class ProjectLeftAdapter$ViewHolder$$ViewInjector<T extends ProjectLeftAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a row layout that lacks one of these ids fails here instead of
   * leaving a field null. The quoted text names the field in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.item_address, "field 'item_address'");
    target.item_address = finder.castView(view, R.id.item_address, "field 'item_address'");
    view = finder.findRequiredView(source, R.id.item_initiator, "field 'item_initiator'");
    target.item_initiator = finder.castView(view, R.id.item_initiator, "field 'item_initiator'");
    view = finder.findRequiredView(source, R.id.item_endDate, "field 'item_endDate'");
    target.item_endDate = finder.castView(view, R.id.item_endDate, "field 'item_endDate'");
    view = finder.findRequiredView(source, R.id.item_endSum, "field 'item_endSum'");
    target.item_endSum = finder.castView(view, R.id.item_endSum, "field 'item_endSum'");
    view = finder.findRequiredView(source, R.id.item_image, "field 'item_image'");
    target.item_image = finder.castView(view, R.id.item_image, "field 'item_image'");
  }

  /**
   * Drops the holder's references to the row's views, in the same field set that inject fills.
   */
  @Override public void reset(T target) {
    target.item_title = null;
    target.item_address = null;
    target.item_initiator = null;
    target.item_endDate = null;
    target.item_endSum = null;
    target.item_image = null;
  }
}
