/*
 * Binds the four views that VideoActivity marks with @InjectView to their layout ids, and clears
 * them again. inject finds each id in source through the finder, casts the view to the field's
 * type and stores it on the target. reset nulls the same four fields.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvolin.volunteer_dy.R;

public class VideoActivity$$ViewInjector<T extends VideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error the finder raises when this id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = finder.castView(view, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.info_video, "field 'infoVideo'");
    target.infoVideo = finder.castView(view, R.id.info_video, "field 'infoVideo'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'll_video'");
    target.ll_video = finder.castView(view, R.id.ll_video, "field 'll_video'");
  }

  @Override public void reset(T target) {
    target.mSuperVideoPlayer = null;
    target.top = null;
    target.infoVideo = null;
    target.ll_video = null;
  }
}
