/*
 * Binds the views of ArticleInfoAct. inject looks up the header, WebView, title text and date text
 * by resource id in source, casts each view to its field's type and assigns it to target. reset
 * nulls those four fields. Each description string names the field reported if a lookup or cast
 * fails.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class ArticleInfoAct$$ViewInjector<T extends ArticleInfoAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top, "field 'xHeader'");
    target.xHeader = finder.castView(view, R.id.top, "field 'xHeader'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.info_title, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.info_title, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.info_date, "field 'infoDate'");
    target.infoDate = finder.castView(view, R.id.info_date, "field 'infoDate'");
  }

  /**
   * Clears exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.xHeader = null;
    target.webView = null;
    target.infoTitle = null;
    target.infoDate = null;
  }
}
