/*
 * Binds the five views PageFragment uses. inject finds each one by its layout id as a required
 * view, casts it to the field's type and stores it on the fragment; reset sets every one of those
 * fields back to null. inject must run on the inflated view before any of these fields is touched.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PageFragment$$ViewInjector<T extends PageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty_value, "field 'empty_value'");
        target.empty_value = finder.castView(view, R.id.empty_value, "field 'empty_value'");
        view = finder.findRequiredView(source, R.id.cBanner, "field 'cBanner'");
        target.cBanner = finder.castView(view, R.id.cBanner, "field 'cBanner'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
        // The layout id listView feeds the field mlistView, and pScrollView feeds scrollView; the
        // quoted names in the messages follow the fields, not the ids.
        view = finder.findRequiredView(source, R.id.listView, "field 'mlistView'");
        target.mlistView = finder.castView(view, R.id.listView, "field 'mlistView'");
        view = finder.findRequiredView(source, R.id.pScrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.pScrollView, "field 'scrollView'");
    }

    @Override public void reset(T target) {
        target.empty_value = null;
        target.cBanner = null;
        target.linear = null;
        target.mlistView = null;
        target.scrollView = null;
    }
}
