/*
 * Binds the organization list view and its empty-state text view from MyCreateOrganization's
 * layout to the fragment's fields, failing if either id is missing. reset nulls both fields so no
 * view is held once the fragment's view is destroyed.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyCreateOrganization$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.MyCreateOrganization> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.org_listview, "field 'mycreayeorganization_listview'");
        target.mycreayeorganization_listview = finder.castView(view, R.id.org_listview, "field 'mycreayeorganization_listview'");
        view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
        target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
    }

    @Override
    public void reset(T target) {
        target.mycreayeorganization_listview = null;
        target.emptyValue = null;
    }
}
