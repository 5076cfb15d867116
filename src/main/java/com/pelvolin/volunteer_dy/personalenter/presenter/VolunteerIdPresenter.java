/*
 * Looks up a volunteer id through ApiService for a BaseView. getVolunteerId stores id and tag,
 * then starts request 1. The factory registered in onCreate reads those fields, and its callbacks
 * pass the result to getResult or a getError message to showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.VolunteerIdResult;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class VolunteerIdPresenter extends BasePresenter<BaseView> {

    String tag,id;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1, new Func0<Observable<VolunteerIdResult>>() {

            @Override
            public Observable<VolunteerIdResult> call() {

                return ApiService.getInstance().getVolunteerId(id,tag);
            }
        }, new Action2<BaseView, VolunteerIdResult>() {

            @Override
            public void call(BaseView view, VolunteerIdResult result) {

                view.getResult(result);
            }
        }, new Action2<BaseView, Throwable>() {

            @Override
            public void call(BaseView view, Throwable throwable) {

                String s = getError(throwable);

                view.showError(s);
            }
        });

    }

    /**
     * The fields are set before start(1) because the factory reads them only when the request is
     * built.
     */
    public void getVolunteerId(String id,String tag) {

        this.id = id;
        this.tag=tag;
        start(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag given in the most recent getVolunteerId call.
        ApiService.getInstance().cancelRequest(tag);
    }
}
