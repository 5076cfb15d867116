/*
 * Loads a volunteer activity's member list, a user check result and the activity's images through
 * ApiService, and hands each result or error message to the attached ActMemberView. Each request
 * is registered in onCreate under its own id (1, 2, 3) with a factory lambda, a success callback
 * and an error callback. Callers use the public methods, which copy their arguments into shared
 * fields and then call start with the matching id. The factories read those fields when they run,
 * so a value must be stored before start is called.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActMemberView;

public class ActMemberPresenter extends BasePresenter<ActMemberView> {
    /**
     * These fields are shared by all three requests, so pid, status, isExit and tag always hold
     * whatever the most recent call stored.
     */
    private String page, type, status, pid, uid,tag;
    private boolean isExit;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Id 1 reads isExit, pid, page, type, status and tag from the fields rather than capturing
        // them as arguments.
        restartableFirst(1, () -> ApiService.getInstance().getActMemberList(isExit, pid, page, type, status,tag),
                (view, list) -> view.getActMemberList(list),
                (view, throwable) -> {
                    // All three requests send errors to the same showError path after getError
                    // turns the throwable into a message.
                    String errorMessage = getError(throwable);
                    view.showError(errorMessage);

                });
        restartableFirst(2, () -> ApiService.getInstance().getUserCheck(isExit, pid, uid, status,tag),
                (view, result) -> view.getUserCheck(result),
                (view, throwable) -> {
                    String errorMessage = getError(throwable);
                    view.showError(errorMessage);

                });
        restartableFirst(3, () -> ApiService.getInstance().getActImages( pid,tag),
                (view, result) -> view.getActImages(result),
                (view, throwable) -> {
                    String errorMessage = getError(throwable);
                    view.showError(errorMessage);

                });
    }

    public void getActMemberList(boolean isExit,String pid,String page,String type,String status,String tag) {
        this.isExit=isExit;
        this.pid=pid;
        this.page=page;
        this.tag=tag;
        this.type=type;
        this.status=status;
        // Start only after every field request 1 reads has been assigned.
        start(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels using the tag from the most recent public call.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * Does not touch page or type; request 2 does not read them.
     */
    public void getCheck(boolean isExit, String pid,String uid,String status,String tag) {
        this.isExit=isExit;
        this.pid=pid;
        this.uid=uid;
        this.status=status;
        this.tag=tag;
        start(2);
    }

    public void getActImages(String pid,String tag) {
        this.pid=pid;
        this.tag=tag;
        start(3);
    }

}
