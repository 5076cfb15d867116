/*
 * Wires a DemoAdapter.ViewHolder to its row view for ButterKnife. inject looks up the photo, name,
 * phone and area views by ID in the source and stores each in the matching holder field, and reset
 * clears those fields.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class DemoAdapter$ViewHolder$$ViewInjector<T extends DemoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent, so the row
    // layout must contain all four views.
    view = finder.findRequiredView(source, R.id.m_photo, "field 'm_photo'");
    target.m_photo = finder.castView(view, R.id.m_photo, "field 'm_photo'");
    view = finder.findRequiredView(source, R.id.m_name, "field 'm_name'");
    target.m_name = finder.castView(view, R.id.m_name, "field 'm_name'");
    view = finder.findRequiredView(source, R.id.m_phone, "field 'm_phone'");
    target.m_phone = finder.castView(view, R.id.m_phone, "field 'm_phone'");
    view = finder.findRequiredView(source, R.id.m_area, "field 'm_area'");
    target.m_area = finder.castView(view, R.id.m_area, "field 'm_area'");
  }

  @Override public void reset(T target) {
    target.m_photo = null;
    target.m_name = null;
    target.m_phone = null;
    target.m_area = null;
  }
}
