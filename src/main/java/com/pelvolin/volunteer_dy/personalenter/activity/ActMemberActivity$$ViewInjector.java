/*
 * Fills ActMemberActivity's grid, header and empty-state text from the inflated layout.
 * findRequiredView fails when an id is missing, and the quoted field name is reported in that
 * failure. This runs when ButterKnife.inject is called from the activity's onCreate.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class ActMemberActivity$$ViewInjector<T extends ActMemberActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
        target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
    }

    /**
     * Clears all three references so the activity stops holding views from the discarded layout.
     */
    @Override public void reset(T target) {
        target.listView = null;
        target.xHeader = null;
        target.emptyValue = null;
    }
}
