/*
 * Binds ActCommentActivity's list, comment button and header: inject looks up each required view
 * by id and casts it to the field's type, and reset clears all three fields to null so the
 * activity no longer holds the views.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ActCommentActivity$$ViewInjector<T extends ActCommentActivity> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field is cast to PullToRefreshListView, so the view with this id must be one or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.<PullToRefreshListView>castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.comment_img_button, "field 'commentImgButton'");
        target.commentImgButton = finder.<ImageView>castView(view, R.id.comment_img_button, "field 'commentImgButton'");
        view = finder.findRequiredView(source, R.id.xHeader, "field 'xHeader'");
        target.xHeader = finder.<XHeader>castView(view, R.id.xHeader, "field 'xHeader'");
    }

    @Override
    public void reset(T target) {
        target.listView = null;
        target.commentImgButton = null;
        target.xHeader = null;
    }
}
