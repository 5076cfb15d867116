/*
 * Binds the three views of one member row (name, head image and party badge) to
 * ActUserAdapter.ViewHolder by resource ID, and clears them again in reset.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class ActUserAdapter$ViewHolder$$ViewInjector<T extends com.pelvolin.volunteer_dy.personalenter.adapter.ActUserAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is required, so a row layout that lacks one of these IDs makes the lookup
        // throw, with the field named in the message.
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.iv_user_image, "field 'userImage'");
        target.userImage = finder.castView(view, R.id.iv_user_image, "field 'userImage'");
        view = finder.findRequiredView(source, R.id.party, "field 'party'");
        target.party = finder.castView(view, R.id.party, "field 'party'");
    }

    @Override public void reset(T target) {
        target.userName = null;
        target.userImage = null;
        target.party = null;
    }
}
