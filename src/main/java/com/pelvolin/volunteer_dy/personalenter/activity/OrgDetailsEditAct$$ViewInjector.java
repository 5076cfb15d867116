/*
 * Binds the views of OrgDetailsEditAct's layout to the activity's fields, and clears them again.
 * inject runs once per inflated layout: for each of the thirteen ids it asks the Finder for the
 * view, then casts it to the type of the matching field. reset sets the same thirteen fields back
 * to null so the activity no longer holds views. Nothing else is wired here; the activity adds its
 * own click listeners after inject.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * ButterKnife finds this injector for OrgDetailsEditAct, and inject and reset act on the T
 * instance passed in.
 */
public class OrgDetailsEditAct$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsEditAct> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView fails at once with the quoted field name in its message if the id is
     * not in the source's layout, and castView fails if the view is not the field's type, so a
     * layout change breaks injection here and not at first use.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is only needed until it is cast into
        // its field.
        View view;
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.castView(view, R.id.xHeader, "field 'xHeader'");
        view = finder.findRequiredView(source, R.id.organization_name, "field 'organizationName'");
        target.organizationName = finder.castView(view, R.id.organization_name, "field 'organizationName'");
        view = finder.findRequiredView(source, R.id.iv_user_image, "field 'ivUserImage'");
        target.ivUserImage = finder.castView(view, R.id.iv_user_image, "field 'ivUserImage'");
        view = finder.findRequiredView(source, R.id.modify_portrait, "field 'modifyPortrait'");
        target.modifyPortrait = finder.castView(view, R.id.modify_portrait, "field 'modifyPortrait'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.place, "field 'place'");
        target.place = finder.castView(view, R.id.place, "field 'place'");
        view = finder.findRequiredView(source, R.id.register_time, "field 'registerTime'");
        target.registerTime = finder.castView(view, R.id.register_time, "field 'registerTime'");
        view = finder.findRequiredView(source, R.id.field, "field 'field'");
        target.field = finder.castView(view, R.id.field, "field 'field'");
        view = finder.findRequiredView(source, R.id.ze_name, "field 'zeName'");
        target.zeName = finder.castView(view, R.id.ze_name, "field 'zeName'");
        view = finder.findRequiredView(source, R.id.ze_phone, "field 'zePhone'");
        target.zePhone = finder.castView(view, R.id.ze_phone, "field 'zePhone'");
        view = finder.findRequiredView(source, R.id.jianjie, "field 'jianjie'");
        target.jianjie = finder.castView(view, R.id.jianjie, "field 'jianjie'");
        view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
        target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
        view = finder.findRequiredView(source, R.id.orgDetailsBt, "field 'orgDetailsBt'");
        target.orgDetailsBt = finder.castView(view, R.id.orgDetailsBt, "field 'orgDetailsBt'");
    }

    /**
     * Nulls exactly the fields inject set, so after reset the activity must not touch them until
     * inject runs again.
     */
    @Override
    public void reset(T target) {
        target.xHeader = null;
        target.organizationName = null;
        target.ivUserImage = null;
        target.modifyPortrait = null;
        target.tvTime = null;
        target.place = null;
        target.registerTime = null;
        target.field = null;
        target.zeName = null;
        target.zePhone = null;
        target.jianjie = null;
        target.introduction = null;
        target.orgDetailsBt = null;
    }
}
