/*
 * Binds AboutWeActivity's version and xHeader fields: inject finds each required view by id and
 * casts it to the field's type, and reset sets both fields back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class AboutWeActivity$$ViewInjector<T extends AboutWeActivity> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView stops with an error naming the field when the id is absent, so the
        // source must contain both views.
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
    }

    @Override
    public void reset(T target) {
        target.version = null;
        target.xHeader = null;
    }
}
