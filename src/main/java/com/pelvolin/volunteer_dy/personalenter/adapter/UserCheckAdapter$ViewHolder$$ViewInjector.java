/*
 * Binds the six views of one user-check list row to the fields of a UserCheckAdapter.ViewHolder,
 * and clears them again. inject looks up each view by its resource ID inside the row and casts it
 * to the field's type, and reset nulls all six fields. The holder's constructor calls inject once
 * per inflated row, so the lookups run only when a row is first created, not on each rebind.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class UserCheckAdapter$ViewHolder$$ViewInjector<T extends UserCheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, naming the field in its message, if the ID is missing from the row
   * layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.act_noButton, "field 'noButton'");
    target.noButton = finder.castView(view, R.id.act_noButton, "field 'noButton'");
    view = finder.findRequiredView(source, R.id.act_yesButton, "field 'yesButton'");
    target.yesButton = finder.castView(view, R.id.act_yesButton, "field 'yesButton'");
    view = finder.findRequiredView(source, R.id.party, "field 'party'");
    target.party = finder.castView(view, R.id.party, "field 'party'");
  }

  @Override public void reset(T target) {
    target.userName = null;
    target.userImage = null;
    target.userTime = null;
    target.noButton = null;
    target.yesButton = null;
    target.party = null;
  }
}
