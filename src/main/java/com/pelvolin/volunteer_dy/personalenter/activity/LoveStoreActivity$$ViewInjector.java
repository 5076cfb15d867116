/*
 * Binds LoveStoreActivity's two tab radio buttons and its back image to fields. Both radio buttons
 * also get click listeners that forward to the activity's onClick.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvolin.volunteer_dy.R;

public class LoveStoreActivity$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.LoveStoreActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // DebouncingOnClickListener forwards a click to target.onClick with the clicked view.
        // onClick switches on the view id, so this forwarding keeps the tab choice working.
        view = finder.findRequiredView(source, R.id.zhiyuanzuzhi, "field 'ditu' and method 'onClick'");
        target.ditu = finder.castView(view, R.id.zhiyuanzuzhi, "field 'ditu'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.zhiyuanzhe, "field 'store' and method 'onClick'");
        target.store = finder.castView(view, R.id.zhiyuanzhe, "field 'store'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // Back is only bound here. Its click listener is set by the activity in onCreate.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
    }

    /**
     * Drops the three view references. The listeners stay on the views.
     */
    @Override public void reset(T target) {
        target.ditu = null;
        target.store = null;
        target.back = null;
    }
}
