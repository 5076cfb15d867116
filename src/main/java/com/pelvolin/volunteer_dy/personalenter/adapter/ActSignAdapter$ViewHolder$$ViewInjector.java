/*
 * Binds the seven views of one sign-up list row to the matching fields of
 * ActSignAdapter.ViewHolder, looking each one up by resource ID in the source view and casting it
 * to the field's type; reset clears the same fields again.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class ActSignAdapter$ViewHolder$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.adapter.ActSignAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required, so if an ID is missing from the row layout, the finder throws with
    // a message naming the field instead of leaving it null. The order of the seven pairs does not
    // matter, because each pair only reuses the local view.
    View view = finder.findRequiredView(source, R.id.sign_activity_image, "field 'act_image'");
    target.act_image = finder.castView(view, R.id.sign_activity_image, "field 'act_image'");
    view = finder.findRequiredView(source, R.id.sign_activity_name, "field 'act_name'");
    target.act_name = finder.castView(view, R.id.sign_activity_name, "field 'act_name'");
    view = finder.findRequiredView(source, R.id.sign_activity_head, "field 'act_crauser'");
    target.act_crauser = finder.castView(view, R.id.sign_activity_head, "field 'act_crauser'");
    view = finder.findRequiredView(source, R.id.sign_activity_date, "field 'act_date'");
    target.act_date = finder.castView(view, R.id.sign_activity_date, "field 'act_date'");
    view = finder.findRequiredView(source, R.id.sign_activity_place, "field 'act_place'");
    target.act_place = finder.castView(view, R.id.sign_activity_place, "field 'act_place'");
    view = finder.findRequiredView(source, R.id.sign_activity_popnumber, "field 'act_popnumber'");
    target.act_popnumber = finder.castView(view, R.id.sign_activity_popnumber, "field 'act_popnumber'");
    view = finder.findRequiredView(source, R.id.act_state, "field 'act_state'");
    target.act_state = finder.castView(view, R.id.act_state, "field 'act_state'");
  }
  
  @Override
  public void reset(T target)
  {
    // Sets every field that inject filled back to null, so the holder no longer refers to the
    // row's views.
    target.act_image = null;
    target.act_name = null;
    target.act_crauser = null;
    target.act_date = null;
    target.act_place = null;
    target.act_popnumber = null;
    target.act_state = null;
  }
}
