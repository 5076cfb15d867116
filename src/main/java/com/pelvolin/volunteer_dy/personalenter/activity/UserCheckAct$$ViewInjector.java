/*
 * Binds the member-review screen's tab strip, pull-to-refresh list, empty-state text and header
 * into UserCheckAct's fields for ButterKnife. inject looks up each view by id and casts it, and
 * reset clears them again.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserCheckAct$$ViewInjector<T extends UserCheckAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required; a missing view fails the lookup with the quoted field name.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_value, "field 'mEmptyValue'");
    target.mEmptyValue = finder.castView(view, R.id.empty_value, "field 'mEmptyValue'");
    view = finder.findRequiredView(source, R.id.top, "field 'mTop'");
    target.mTop = finder.castView(view, R.id.top, "field 'mTop'");
  }

  /**
   * Runs from ButterKnife.reset in the activity's onDestroy, after which these four fields are
   * null.
   */
  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mListView = null;
    target.mEmptyValue = null;
    target.mTop = null;
  }
}
