/*
 * Uploads a new head image and fetches the current user's info, each as a server request whose
 * result goes to a FragmentMyView. onCreate registers the upload as id 1 and the info fetch as id
 * 2. Their factories read file and tag only when started, so getUploading and getMyInfo store
 * these values before calling start. Results go to the view's getImage or getMyInfo, and errors go
 * to showError after getError turns them into text.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.bean.MyInfoResult;
import com.pelvolin.volunteer_dy.bean.UserHeaderResult;
import com.pelvolin.volunteer_dy.personalenter.view.FragmentMyView;

import java.io.File;

import rx.Observable;
import rx.functions.Func0;

public class FragmentMyPresenter extends BasePresenter<FragmentMyView> {

    /**
     * This field is public, unlike tag, so code outside the class can also replace the file. The
     * id-1 factory uploads whatever it holds at start time.
     */
    public File file;
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1, new Func0<Observable<UserHeaderResult>>() {
            @Override
            public Observable<UserHeaderResult> call() {
                return ApiService.getInstance().getUpHeadImageLoading(file, tag);
            }
        }, new rx.functions.Action2<FragmentMyView, UserHeaderResult>() {
            @Override
            public void call(FragmentMyView view, UserHeaderResult result) {
                view.getImage(result);
            }
        }, new rx.functions.Action2<FragmentMyView, Throwable>() {
            @Override
            public void call(FragmentMyView view, Throwable throwable) {
                String error = getError(throwable);
                view.showError(error);
            }
        });


        restartableFirst(2, new Func0<Observable<MyInfoResult>>() {
            @Override
            public Observable<MyInfoResult> call() {
                // Only tag is passed; the request carries no user id from this presenter.
                return ApiService.getInstance().getMyInfo(tag);
            }
        }, new rx.functions.Action2<FragmentMyView, MyInfoResult>() {
            @Override
            public void call(FragmentMyView view, MyInfoResult result) {
                view.getMyInfo(result);
            }
        }, new rx.functions.Action2<FragmentMyView, Throwable>() {
            @Override
            public void call(FragmentMyView view, Throwable throwable) {
                String error = getError(throwable);
                view.showError(error);
            }
        });

    }

    /*上传头像*/
    public void getUploading(File file, String tag) {
        this.file = file;
        this.tag = tag;
        start(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both requests share one tag field, so only the tag stored by the last upload or info
        // call is cancelled.
        ApiService.getInstance().cancelRequest(tag);

    }

    /*获取我的信息*/
    public void getMyInfo(String tag) {
        this.tag = tag;
        start(2);
    }

}
