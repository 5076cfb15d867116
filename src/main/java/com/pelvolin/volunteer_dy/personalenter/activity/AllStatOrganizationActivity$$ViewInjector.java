/*
 * Fills AllStatOrganizationActivity's header, list, search field and search button from the
 * inflated layout. findRequiredView fails when an id is missing and names the field in its
 * message. Both the activity's own layout and this injector rely on the ids top, listView, search
 * and search_bt.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllStatOrganizationActivity$$ViewInjector<T extends AllStatOrganizationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.top, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.search_bt, "field 'search_bt'");
        target.search_bt = finder.castView(view, R.id.search_bt, "field 'search_bt'");
    }

    /**
     * Nulls all four view fields so none of them outlives the layout it came from.
     */
    @Override public void reset(T target) {
        target.xHeader = null;
        target.listView = null;
        target.search = null;
        target.search_bt = null;
    }
}
