/*
 * Binds the store-details screen's views into StoreDetailsActivity's fields for ButterKnife.
 * inject looks up each view by id in the given source, casts it to the field's type and stores it
 * on the target, and reset clears those fields again. ButterKnife.inject(this) in the activity
 * runs inject, so the fields can only be used after setContentView has inflated the layout.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class StoreDetailsActivity$$ViewInjector<T extends StoreDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the inflated layout has no view
    // with this id, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'storeImg'");
    target.storeImg = finder.castView(view, R.id.store_img, "field 'storeImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'storeName'");
    target.storeName = finder.castView(view, R.id.store_name, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.store_time, "field 'storeTime'");
    target.storeTime = finder.castView(view, R.id.store_time, "field 'storeTime'");
    view = finder.findRequiredView(source, R.id.store_phone, "field 'storePhone'");
    target.storePhone = finder.castView(view, R.id.store_phone, "field 'storePhone'");
    view = finder.findRequiredView(source, R.id.store_content, "field 'storeContent'");
    target.storeContent = finder.castView(view, R.id.store_content, "field 'storeContent'");
    view = finder.findRequiredView(source, R.id.limit_time, "field 'mLimitTime'");
    target.mLimitTime = finder.castView(view, R.id.limit_time, "field 'mLimitTime'");
    view = finder.findRequiredView(source, R.id.service_content, "field 'mServiceContent'");
    target.mServiceContent = finder.castView(view, R.id.service_content, "field 'mServiceContent'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  /**
   * Nulls exactly the fields that inject sets, which releases the view references; any new binding
   * in inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.xHeader = null;
    target.storeImg = null;
    target.storeName = null;
    target.storeTime = null;
    target.storePhone = null;
    target.storeContent = null;
    target.mLimitTime = null;
    target.mServiceContent = null;
    target.address = null;
  }
}
