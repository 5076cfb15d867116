/*
 * Copies the widgets of an inflated FragmentProjectLeft1 layout into the fragment's fields and
 * clears them again. inject looks up each id under the source, casts the view to the field's
 * declared type and assigns it, so all five fields are set before the fragment's onCreateView goes
 * on. reset nulls the same five fields so no widget outlives its view.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class FragmentProjectLeft1$$ViewInjector<T extends FragmentProjectLeft1> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the exception thrown when the id is missing or of
        // another type.
        view = finder.findRequiredView(source, R.id.search, "field \'search\'");
        target.search = finder.castView(view, R.id.search, "field \'search\'");
        view = finder.findRequiredView(source, R.id.search_bt, "field \'searchBt\'");
        target.searchBt = finder.castView(view, R.id.search_bt, "field \'searchBt\'");
        view = finder.findRequiredView(source, R.id.listView, "field \'listView\'");
        target.listView = finder.castView(view, R.id.listView, "field \'listView\'");
        view = finder.findRequiredView(source, R.id.empty_value, "field \'emptyValue\'");
        target.emptyValue = finder.castView(view, R.id.empty_value, "field \'emptyValue\'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field \'tabLayout\'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field \'tabLayout\'");
    }

    @Override
    public void reset(T target) {
        target.search = null;
        target.searchBt = null;
        target.listView = null;
        target.emptyValue = null;
        target.tabLayout = null;
    }
}
