/*
 * Fills the two injected views of ActImageAct from the inflated layout, then clears them on reset.
 * findRequiredView looks up each id and fails when the view is absent, and the quoted field name
 * goes into that failure message.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class ActImageAct$$ViewInjector<T extends ActImageAct> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.top, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    /**
     * Nulls both fields so the activity no longer holds views from the old layout.
     */
    @Override public void reset(T target) {
        target.xHeader = null;
        target.webView = null;
    }
}
