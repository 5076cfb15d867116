/*
 * Binds the three views PersonalActivity needs from its layout by id and clears them again on
 * reset. Each lookup is required, so a missing id stops binding with an error that names the
 * field.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class PersonalActivity$$ViewInjector<T extends PersonalActivity> implements ButterKnife.Injector<T> {
    @Override
    public  void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xh_title, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xh_title, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.ap_tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.ap_tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.ap_viewPager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.ap_viewPager, "field 'viewpager'");
    }

    /**
     * Nulls each bound reference so the activity stops holding its views after unbinding.
     */
    @Override
    public  void reset(T target) {
        target.xHeader = null;
        target.tabLayout = null;
        target.viewpager = null;
    }
}
