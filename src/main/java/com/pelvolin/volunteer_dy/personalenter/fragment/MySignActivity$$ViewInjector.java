/*
 * Binds the two views MySignActivity needs from the inflated layout. inject looks up the
 * pull-to-refresh list and the empty-state text by id, fails if either is absent, and casts them
 * into the fragment's fields. reset nulls both fields so the fragment keeps no view after
 * teardown.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MySignActivity$$ViewInjector<T extends MySignActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mysignactivity_listview, "field 'mysignactivity_listview'");
        target.mysignactivity_listview = finder.castView(view, R.id.mysignactivity_listview, "field 'mysignactivity_listview'");
        view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
        target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
    }

    @Override public void reset(T target) {
        target.mysignactivity_listview = null;
        target.emptyValue = null;
    }
}
