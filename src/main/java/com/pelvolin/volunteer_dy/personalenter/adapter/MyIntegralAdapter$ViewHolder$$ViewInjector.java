/*
 * Binds the six views of a MyIntegralAdapter row holder. inject asks the finder for each view id
 * in the source and casts the view into the matching holder field. findRequiredView fails when the
 * id is absent, and its message names the field that could not be bound. reset nulls the same six
 * fields.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyIntegralAdapter$ViewHolder$$ViewInjector<T extends MyIntegralAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.ctime, "field 'ctime'");
    target.ctime = finder.castView(view, R.id.ctime, "field 'ctime'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'");
    target.phone_number = finder.castView(view, R.id.phone_number, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
  }

  /**
   * Clears every field that inject sets, so the holder stops referring to the row's views. inject
   * and reset must cover the same fields, so a field added to one needs adding to the other.
   */
  @Override public void reset(T target) {
    target.shop_name = null;
    target.user_name = null;
    target.ctime = null;
    target.orderNum = null;
    target.phone_number = null;
    target.jifen = null;
  }
}
