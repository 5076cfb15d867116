package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.pelvolin.volunteer_dy.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FragmentStarPersonal$$ViewInjector<T extends FragmentStarPersonal> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails when an id is absent from the inflated layout and names the field in
   * its message. castView then checks that the found view has the field's type. Lookups follow the
   * field declarations one by one, so every listed id must exist in fragment_stars.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
    view = (View) finder.findRequiredView(source, R.id.yuan_1, "field 'oneImage'");
    target.oneImage = (CircleImageView) finder.castView(view, R.id.yuan_1, "field 'oneImage'");
      view = (View) finder.findRequiredView(source, R.id.yuan_2, "field 'twoImage'");
    target.twoImage = (CircleImageView) finder.castView(view, R.id.yuan_2, "field 'twoImage'");
      view = (View) finder.findRequiredView(source, R.id.yuan_3, "field 'threeImage'");
    target.threeImage = (CircleImageView) finder.castView(view, R.id.yuan_3, "field 'threeImage'");
      view = (View) finder.findRequiredView(source, R.id.user_id_1, "field 'oneUserName'");
    target.oneUserName = (TextView) finder.castView(view, R.id.user_id_1, "field 'oneUserName'");
      view = (View) finder.findRequiredView(source, R.id.user_id_2, "field 'twoUserName'");
    target.twoUserName = (TextView) finder.castView(view, R.id.user_id_2, "field 'twoUserName'");
      view = (View) finder.findRequiredView(source, R.id.user_id_3, "field 'threeUserName'");
    target.threeUserName = (TextView) finder.castView(view, R.id.user_id_3, "field 'threeUserName'");
      view = (View) finder.findRequiredView(source, R.id.service_time_1, "field 'oneTime'");
    target.oneTime = (TextView) finder.castView(view, R.id.service_time_1, "field 'oneTime'");
      view = (View) finder.findRequiredView(source, R.id.service_time_2, "field 'twoTime'");
    target.twoTime = (TextView) finder.castView(view, R.id.service_time_2, "field 'twoTime'");
      view = (View) finder.findRequiredView(source, R.id.service_time_3, "field 'threeTime'");
    target.threeTime = (TextView) finder.castView(view, R.id.service_time_3, "field 'threeTime'");
      view = (View) finder.findRequiredView(source, R.id.paiming1, "field 'paiming1'");
    target.paiming1 = (RelativeLayout) finder.castView(view, R.id.paiming1, "field 'paiming1'");
      view = (View) finder.findRequiredView(source, R.id.paiming2, "field 'paiming2'");
    target.paiming2 = (RelativeLayout) finder.castView(view, R.id.paiming2, "field 'paiming2'");
      view = (View) finder.findRequiredView(source, R.id.paiming3, "field 'paiming3'");
    target.paiming3 = (RelativeLayout) finder.castView(view, R.id.paiming3, "field 'paiming3'");
      view = (View) finder.findRequiredView(source, R.id.lv_stars, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.lv_stars, "field 'listView'");
      view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (PullToRefreshScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
      view = (View) finder.findRequiredView(source, R.id.party_2, "field 'party2'");
    target.party2 = (ImageView) finder.castView(view, R.id.party_2, "field 'party2'");
      view = (View) finder.findRequiredView(source, R.id.party_1, "field 'party1'");
    target.party1 = (ImageView) finder.castView(view, R.id.party_1, "field 'party1'");
      view = (View) finder.findRequiredView(source, R.id.party_3, "field 'party3'");
    target.party3 = (ImageView) finder.castView(view, R.id.party_3, "field 'party3'");

  }

  /**
   * Clears every bound field, so after onDestroyView the fragment keeps no reference to the old
   * view tree. Any later access to these fields sees null.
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
