/*
 * Wires the member screen's pull-to-refresh grid and header into the activity's fields, and clears
 * them again. inject looks up each view by id in the source, fails with the given field
 * description if the id is missing, and casts the view to the field's type. reset nulls both
 * fields.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

// Generated code from Butter Knife. Do not modify!
public class OrganizationMemberActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.OrganizationMemberActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
  }

  /**
   * After this, the activity no longer refers to either view, so the fields must not be used until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.xHeader = null;
  }
}
