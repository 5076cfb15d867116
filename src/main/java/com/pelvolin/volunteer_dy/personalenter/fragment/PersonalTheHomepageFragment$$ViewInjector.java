/*
 * Binds the view fields of PersonalTheHomepageFragment to the views in an inflated layout, and
 * clears them again. ButterKnife finds this class by its generated name when the fragment calls
 * ButterKnife.inject(this, view) in onCreateView. inject then walks the fields in a fixed order,
 * looking up each resource id in the source and casting the view to the field's declared type.
 * reset is reached through ButterKnife.reset in onDestroyView and sets every one of those fields
 * back to null.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

/**
 * The bound T extends PersonalTheHomepageFragment, so the same injector also serves any subclass
 * of the fragment, which inherits these package-visible fields.
 */
public class PersonalTheHomepageFragment$$ViewInjector<T extends PersonalTheHomepageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field takes two steps: findRequiredView
        // fails with an error if the id is missing from the source, and castView converts the
        // result.
        View view;
        // The quoted text names the field in ButterKnife's error message, so a layout without
        // user_name fails here and reports field 'userName'.
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        // castView infers its target type from the assignment, so the same call yields a TextView
        // here, a CircleImageView for userImage, a RatingBar for ratingBar, a Button for bianji
        // and an ImageView for party.
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.iv_user_image, "field 'userImage'");
        target.userImage = finder.castView(view, R.id.iv_user_image, "field 'userImage'");
        view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
        target.integral = finder.castView(view, R.id.integral, "field 'integral'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.welfare_time, "field 'welfareTime'");
        target.welfareTime = finder.castView(view, R.id.welfare_time, "field 'welfareTime'");
        view = finder.findRequiredView(source, R.id.volk, "field 'volk'");
        target.volk = finder.castView(view, R.id.volk, "field 'volk'");
        view = finder.findRequiredView(source, R.id.seat, "field 'seat'");
        target.seat = finder.castView(view, R.id.seat, "field 'seat'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.vocation, "field 'vocation'");
        target.vocation = finder.castView(view, R.id.vocation, "field 'vocation'");
        view = finder.findRequiredView(source, R.id.education, "field 'education'");
        target.education = finder.castView(view, R.id.education, "field 'education'");
        view = finder.findRequiredView(source, R.id.field, "field 'field'");
        target.field = finder.castView(view, R.id.field, "field 'field'");
        view = finder.findRequiredView(source, R.id.region, "field 'region'");
        target.region = finder.castView(view, R.id.region, "field 'region'");
        view = finder.findRequiredView(source, R.id.qqid, "field 'qqid'");
        target.qqid = finder.castView(view, R.id.qqid, "field 'qqid'");
        view = finder.findRequiredView(source, R.id.blog, "field 'blog'");
        target.blog = finder.castView(view, R.id.blog, "field 'blog'");
        view = finder.findRequiredView(source, R.id.origin, "field 'origin'");
        target.origin = finder.castView(view, R.id.origin, "field 'origin'");
        view = finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = finder.castView(view, R.id.email, "field 'email'");
        view = finder.findRequiredView(source, R.id.industryarea, "field 'industryarea'");
        target.industryarea = finder.castView(view, R.id.industryarea, "field 'industryarea'");
        view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
        target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
        view = finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = finder.castView(view, R.id.tel, "field 'tel'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        // bianji is the only Button bound here, and the fragment shows or hides it to offer
        // profile editing.
        view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
        target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = finder.castView(view, R.id.sex, "field 'sex'");
        view = finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = finder.castView(view, R.id.age, "field 'age'");
        // party is bound last, and its ImageView is hidden or shown by the fragment depending on
        // the profile's PARTY value.
        view = finder.findRequiredView(source, R.id.party, "field 'party'");
        target.party = finder.castView(view, R.id.party, "field 'party'");
    }

    /**
     * reset touches only the fields, not the views, so it must mirror inject exactly: a field
     * added to inject but left out here would keep its view after the fragment's view is
     * destroyed.
     */
    @Override
    public void reset(T target) {
        // Clearing the references lets the destroyed view hierarchy be collected while the
        // fragment instance itself stays alive.
        target.userName = null;
        target.userImage = null;
        target.integral = null;
        target.ratingBar = null;
        target.welfareTime = null;
        target.volk = null;
        target.seat = null;
        target.status = null;
        target.vocation = null;
        target.education = null;
        target.field = null;
        target.region = null;
        target.qqid = null;
        target.blog = null;
        target.origin = null;
        target.email = null;
        target.industryarea = null;
        target.birthday = null;
        target.tel = null;
        target.address = null;
        target.bianji = null;
        target.phone = null;
        target.sex = null;
        target.age = null;
        target.party = null;
    }
}
