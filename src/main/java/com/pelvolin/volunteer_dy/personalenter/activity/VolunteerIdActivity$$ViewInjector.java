/*
 * Binds the ten views that VolunteerIdActivity marks with @InjectView to their layout ids, and
 * clears them on reset. For each id, inject asks the finder for the view in source, casts it to
 * the field's type and assigns it on the target. When an id is absent, the finder fails with the
 * quoted field description. reset sets the same ten fields to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class VolunteerIdActivity$$ViewInjector<T extends VolunteerIdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.volunteer_xheader, "field 'volunteer_xheader'");
    target.volunteer_xheader = finder.castView(view, R.id.volunteer_xheader, "field 'volunteer_xheader'");
    view = finder.findRequiredView(source, R.id.volunteer_tv_name, "field 'volunteer_tv_name'");
    target.volunteer_tv_name = finder.castView(view, R.id.volunteer_tv_name, "field 'volunteer_tv_name'");
    view = finder.findRequiredView(source, R.id.volunteer_tv_sex, "field 'volunteer_tv_sex'");
    target.volunteer_tv_sex = finder.castView(view, R.id.volunteer_tv_sex, "field 'volunteer_tv_sex'");
    view = finder.findRequiredView(source, R.id.volunteer_tv_place, "field 'volunteer_tv_place'");
    target.volunteer_tv_place = finder.castView(view, R.id.volunteer_tv_place, "field 'volunteer_tv_place'");
    view = finder.findRequiredView(source, R.id.volunteer_tv_date, "field 'volunteer_tv_date'");
    target.volunteer_tv_date = finder.castView(view, R.id.volunteer_tv_date, "field 'volunteer_tv_date'");
    view = finder.findRequiredView(source, R.id.volunteer_tv_code, "field 'volunteer_tv_code'");
    target.volunteer_tv_code = finder.castView(view, R.id.volunteer_tv_code, "field 'volunteer_tv_code'");
    view = finder.findRequiredView(source, R.id.volunteer_time, "field 'volunteer_time'");
    target.volunteer_time = finder.castView(view, R.id.volunteer_time, "field 'volunteer_time'");
    view = finder.findRequiredView(source, R.id.volunteer_xing_num, "field 'volunteer_xing_num'");
    target.volunteer_xing_num = finder.castView(view, R.id.volunteer_xing_num, "field 'volunteer_xing_num'");
    // Layout id and field name differ here: rl_zhiyuanzhengshu is stored in the field rl_zhengshu,
    // and the error text names the field.
    view = finder.findRequiredView(source, R.id.rl_zhiyuanzhengshu, "field 'rl_zhengshu'");
    target.rl_zhengshu = finder.castView(view, R.id.rl_zhiyuanzhengshu, "field 'rl_zhengshu'");
    // Binds the button whose click listener in VolunteerIdActivity saves the certificate layout as
    // an image.
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  /**
   * Nulls each bound field so the target keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.volunteer_xheader = null;
    target.volunteer_tv_name = null;
    target.volunteer_tv_sex = null;
    target.volunteer_tv_place = null;
    target.volunteer_tv_date = null;
    target.volunteer_tv_code = null;
    target.volunteer_time = null;
    target.volunteer_xing_num = null;
    target.rl_zhengshu = null;
    target.button = null;
  }
}
