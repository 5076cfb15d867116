/*
 * Binds the six views of an OrgListAdapter row holder. inject looks up the logo, the status image,
 * the name, the date, the place and the party badge by id in the source and casts each into its
 * field. findRequiredView fails with the field's name if the layout lacks that id. reset nulls the
 * same fields.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class OrgListAdapter$ViewHolder$$ViewInjector<T extends OrgListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.org_image, "field 'orgImage'");
    target.orgImage = finder.castView(view, R.id.org_image, "field 'orgImage'");
    view = finder.findRequiredView(source, R.id.orgStateImg, "field 'orgStateImg'");
    target.orgStateImg = finder.castView(view, R.id.orgStateImg, "field 'orgStateImg'");
    view = finder.findRequiredView(source, R.id.org_name, "field 'org_name'");
    target.org_name = finder.castView(view, R.id.org_name, "field 'org_name'");
    view = finder.findRequiredView(source, R.id.org_date, "field 'org_date'");
    target.org_date = finder.castView(view, R.id.org_date, "field 'org_date'");
    view = finder.findRequiredView(source, R.id.org_place, "field 'org_place'");
    target.org_place = finder.castView(view, R.id.org_place, "field 'org_place'");
    view = finder.findRequiredView(source, R.id.party, "field 'party'");
    target.party = finder.castView(view, R.id.party, "field 'party'");
  }

  /**
   * Undoes inject by clearing each of the six fields, so a field added to one method must be added
   * to the other.
   */
  @Override public void reset(T target) {
    target.orgImage = null;
    target.orgStateImg = null;
    target.org_name = null;
    target.org_date = null;
    target.org_place = null;
    target.party = null;
  }
}
