/*
 * Binds each view field of FragmentStarOrganization to the view with the matching resource id
 * inside the given source, and clears those fields again on reset. inject looks up every view by
 * id and casts it to its field's type. reset sets the same twenty fields to null so the fragment
 * keeps no references to a destroyed layout. The fragment's views are usable only between the two
 * calls.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * Implements ButterKnife's Injector contract for fragment type T, so ButterKnife.inject and
 * ButterKnife.reset on the fragment end up in the two methods here.
 */
public class FragmentStarOrganization$$ViewInjector<T extends FragmentStarOrganization> implements ButterKnife.Injector<T> {
  /**
   * source is the root view passed to ButterKnife.inject, and finder resolves ids against it. Each
   * field takes a required lookup and then a cast. The quoted description names the field in the
   * exception raised when an id is absent, so one missing view stops the whole injection.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yuan_1, "field 'oneImage'");
    target.oneImage = finder.castView(view, R.id.yuan_1, "field 'oneImage'");
    view = finder.findRequiredView(source, R.id.yuan_2, "field 'twoImage'");
    target.twoImage = finder.castView(view, R.id.yuan_2, "field 'twoImage'");
    view = finder.findRequiredView(source, R.id.yuan_3, "field 'threeImage'");
    target.threeImage = finder.castView(view, R.id.yuan_3, "field 'threeImage'");
    view = finder.findRequiredView(source, R.id.user_id_1, "field 'oneUserName'");
    target.oneUserName = finder.castView(view, R.id.user_id_1, "field 'oneUserName'");
    view = finder.findRequiredView(source, R.id.user_id_2, "field 'twoUserName'");
    target.twoUserName = finder.castView(view, R.id.user_id_2, "field 'twoUserName'");
    view = finder.findRequiredView(source, R.id.user_id_3, "field 'threeUserName'");
    target.threeUserName = finder.castView(view, R.id.user_id_3, "field 'threeUserName'");
    view = finder.findRequiredView(source, R.id.service_time_1, "field 'oneTime'");
    target.oneTime = finder.castView(view, R.id.service_time_1, "field 'oneTime'");
    view = finder.findRequiredView(source, R.id.service_time_2, "field 'twoTime'");
    target.twoTime = finder.castView(view, R.id.service_time_2, "field 'twoTime'");
    view = finder.findRequiredView(source, R.id.service_time_3, "field 'threeTime'");
    target.threeTime = finder.castView(view, R.id.service_time_3, "field 'threeTime'");
    // The text_start and party fields are bound out of numeric order, which is harmless because
    // each lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.text_start_2, "field 'text_start_2'");
    target.text_start_2 = finder.castView(view, R.id.text_start_2, "field 'text_start_2'");
    view = finder.findRequiredView(source, R.id.text_start_1, "field 'text_start_1'");
    target.text_start_1 = finder.castView(view, R.id.text_start_1, "field 'text_start_1'");
    view = finder.findRequiredView(source, R.id.text_start_3, "field 'text_start_3'");
    target.text_start_3 = finder.castView(view, R.id.text_start_3, "field 'text_start_3'");
    view = finder.findRequiredView(source, R.id.paiming1, "field 'paiming1'");
    target.paiming1 = finder.castView(view, R.id.paiming1, "field 'paiming1'");
    view = finder.findRequiredView(source, R.id.paiming2, "field 'paiming2'");
    target.paiming2 = finder.castView(view, R.id.paiming2, "field 'paiming2'");
    view = finder.findRequiredView(source, R.id.paiming3, "field 'paiming3'");
    target.paiming3 = finder.castView(view, R.id.paiming3, "field 'paiming3'");
    // These two ids must map to a MyListView and a PullToRefreshScrollView in the layout, or
    // castView fails for the field.
    view = finder.findRequiredView(source, R.id.lv_stars, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_stars, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.party_2, "field 'party2'");
    target.party2 = finder.castView(view, R.id.party_2, "field 'party2'");
    view = finder.findRequiredView(source, R.id.party_1, "field 'party1'");
    target.party1 = finder.castView(view, R.id.party_1, "field 'party1'");
    view = finder.findRequiredView(source, R.id.party_3, "field 'party3'");
    target.party3 = finder.castView(view, R.id.party_3, "field 'party3'");
  }

  /**
   * Called through ButterKnife.reset in the fragment's onDestroyView. Afterwards any use of these
   * fields before the next inject throws a NullPointerException.
   */
  @Override public void reset(T target) {
    target.oneImage = null;
    target.twoImage = null;
    target.threeImage = null;
    target.oneUserName = null;
    target.twoUserName = null;
    target.threeUserName = null;
    target.oneTime = null;
    target.twoTime = null;
    target.threeTime = null;
    target.text_start_2 = null;
    target.text_start_1 = null;
    target.text_start_3 = null;
    target.paiming1 = null;
    target.paiming2 = null;
    target.paiming3 = null;
    target.listView = null;
    target.scrollView = null;
    target.party2 = null;
    target.party1 = null;
    target.party3 = null;
  }
}
