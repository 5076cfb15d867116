/*
 * Fetches video data through ApiService for a VideoResultView and hands each result or error back
 * to that view. onCreate registers two restartable requests: id 1 loads the video list and id 2
 * loads the training video result. getVideo and getVideoTrain store page and tag, then start the
 * matching id. Both requests read the same two fields, so each call overwrites the values the
 * other uses, and onDestroy passes the last stored tag to cancelRequest.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.bean.VideoResultInfo;
import com.pelvolin.volunteer_dy.personalenter.view.VideoResultView;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class VideoPresenter extends BasePresenter<VideoResultView> {

    /**
     * Request parameters written by getVideo and getVideoTrain and read by both factories when
     * they build a request.
     */
    String tag, page;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Id 1 must match start(1) in getVideo. Errors from either request are turned into a
        // string by getError and go to showError.
        restartableFirst(1, new Func0<Observable<VideoResult>>() {

            @Override
            public Observable<VideoResult> call() {

                return ApiService.getInstance().getVideo(page, tag);
            }
        }, new Action2<VideoResultView, VideoResult>() {

            @Override
            public void call(VideoResultView view, VideoResult result) {

                view.getVideoList(result);
            }
        }, new Action2<VideoResultView, Throwable>() {

            @Override
            public void call(VideoResultView view, Throwable throwable) {

                String s = getError(throwable);

                view.showError(s);
            }
        });
        restartableFirst(2, new Func0<Observable<VideoResultInfo>>() {

            @Override
            public Observable<VideoResultInfo> call() {

                return ApiService.getInstance().getVideoTrain(page, tag);
            }
        }, new Action2<VideoResultView, VideoResultInfo>() {

            @Override
            public void call(VideoResultView view, VideoResultInfo result) {

                view.getVideoResult(result);
            }
        }, new Action2<VideoResultView, Throwable>() {

            @Override
            public void call(VideoResultView view, Throwable throwable) {

                String s = getError(throwable);

                view.showError(s);
            }
        });
    }

    public void getVideo(String page, String tag) {

        this.page = page;
        this.tag = tag;
        start(1);
    }

    /**
     * Sets the same fields as getVideo before calling start(2), because the factory for id 2 reads
     * them only when it builds the request.
     */
    public void getVideoTrain(String page, String tag) {

        this.page = page;
        this.tag = tag;
        start(2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }
}
