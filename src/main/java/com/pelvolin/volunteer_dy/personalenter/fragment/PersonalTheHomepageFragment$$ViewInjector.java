package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.CircleImageView;

public class PersonalTheHomepageFragment$$ViewInjector<T extends PersonalTheHomepageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair reuses the local view, which holds only the most recent lookup.
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_image, "field 'userImage'");
        target.userImage = (CircleImageView) finder.castView(view, R.id.iv_user_image, "field 'userImage'");
        view = (View) finder.findRequiredView(source, R.id.integral, "field 'integral'");
        target.integral = (TextView) finder.castView(view, R.id.integral, "field 'integral'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = (View) finder.findRequiredView(source, R.id.welfare_time, "field 'welfareTime'");
        target.welfareTime = (TextView) finder.castView(view, R.id.welfare_time, "field 'welfareTime'");
        view = (View) finder.findRequiredView(source, R.id.volk, "field 'volk'");
        target.volk = (TextView) finder.castView(view, R.id.volk, "field 'volk'");
        view = (View) finder.findRequiredView(source, R.id.seat, "field 'seat'");
        target.seat = (TextView) finder.castView(view, R.id.seat, "field 'seat'");
        view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
        view = (View) finder.findRequiredView(source, R.id.vocation, "field 'vocation'");
        target.vocation = (TextView) finder.castView(view, R.id.vocation, "field 'vocation'");
        view = (View) finder.findRequiredView(source, R.id.education, "field 'education'");
        target.education = (TextView) finder.castView(view, R.id.education, "field 'education'");
        view = (View) finder.findRequiredView(source, R.id.field, "field 'field'");
        target.field = (TextView) finder.castView(view, R.id.field, "field 'field'");
        view = (View) finder.findRequiredView(source, R.id.region, "field 'region'");
        target.region = (TextView) finder.castView(view, R.id.region, "field 'region'");
        view = (View) finder.findRequiredView(source, R.id.qqid, "field 'qqid'");
        target.qqid = (TextView) finder.castView(view, R.id.qqid, "field 'qqid'");
        view = (View) finder.findRequiredView(source, R.id.blog, "field 'blog'");
        target.blog = (TextView) finder.castView(view, R.id.blog, "field 'blog'");
        view = (View) finder.findRequiredView(source, R.id.origin, "field 'origin'");
        target.origin = (TextView) finder.castView(view, R.id.origin, "field 'origin'");
        view = (View) finder.findRequiredView(source, R.id.email, "field 'email'");
        target.email = (TextView) finder.castView(view, R.id.email, "field 'email'");
        view = (View) finder.findRequiredView(source, R.id.industryarea, "field 'industryarea'");
        target.industryarea = (TextView) finder.castView(view, R.id.industryarea, "field 'industryarea'");
        view = (View) finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
        target.birthday = (TextView) finder.castView(view, R.id.birthday, "field 'birthday'");
        view = (View) finder.findRequiredView(source, R.id.tel, "field 'tel'");
        target.tel = (TextView) finder.castView(view, R.id.tel, "field 'tel'");
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        view = (View) finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
        target.bianji = (Button) finder.castView(view, R.id.bianji, "field 'bianji'");
        view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.sex, "field 'sex'");
        target.sex = (TextView) finder.castView(view, R.id.sex, "field 'sex'");
        view = (View) finder.findRequiredView(source, R.id.age, "field 'age'");
        target.age = (TextView) finder.castView(view, R.id.age, "field 'age'");
        view = (View) finder.findRequiredView(source, R.id.party, "field 'party'");
        target.party = (ImageView) finder.castView(view, R.id.party, "field 'party'");
    }

    @Override
    public void reset(T target) {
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
