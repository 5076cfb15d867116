/*
 * Binds the two views a MyJoinOrganization fragment needs. inject finds each required view by id
 * in the source, casts it to the field's type and stores it on the target. reset clears both
 * fields, so the target does not keep views after its layout is torn down.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class MyJoinOrganization$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.org_listview, "field 'myjoinorganization_listview'");
		target.myjoinorganization_listview = finder.castView(view, R.id.org_listview, "field 'myjoinorganization_listview'");
		view = finder.findRequiredView(source, R.id.empty_value, "field 'emptyValue'");
		target.emptyValue = finder.castView(view, R.id.empty_value, "field 'emptyValue'");
	}

	@Override public void reset(T target) {
		target.myjoinorganization_listview = null;
		target.emptyValue = null;
	}
}
