/*
 * Binds the two views a MyMessageFragment needs. inject looks up each required view by id in the
 * source, casts it and stores it on the target. reset nulls both fields, so the target holds no
 * views after its layout goes away.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyMessageFragment$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.MyMessageFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.mymessage_listview, "field 'mymessage_listview'");
		target.mymessage_listview = finder.castView(view, R.id.mymessage_listview, "field 'mymessage_listview'");
		view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
		target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
	}

	@Override public void reset(T target) {
		target.mymessage_listview = null;
		target.emptyValue = null;
	}
}
