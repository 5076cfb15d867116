/*
 * Drives three ApiService requests for one OrgListView, each registered in onCreate under its own
 * id. Id 1 loads a member list, id 2 loads a wait-review list, and id 3 sends an agree-apply
 * carrying a check value. Each public method stores its arguments in shared fields and then starts
 * the matching id, and the lambdas read those fields only when the call is built. Every failure is
 * turned into text by getError and passed to showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;
import com.pelvolin.volunteer_dy.personalenter.view.OrgListView;

public class OrgMemberListPresenter extends BasePresenter<OrgListView> {

    /**
     * id, page and tag are shared by all three requests, so each public call overwrites the values
     * the others last used.
     */
    String id;
    String page;
    String tag;
    /**
     * check is written only by getAgreeApply and read only by request 3.
     */
    String check;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(1, () -> ApiService.getInstance().getOrgMemberList(id, page, tag),
                (OrgListView view, OrgMemberListResult response) -> {
                    view.getOrgMemberList(response);
                }, (OrgListView view, Throwable throwable) -> {
                    String errorInfo = getError(throwable);
                    view.showError(errorInfo);
                });


        restartableFirst(2, () -> ApiService.getInstance().getOrgWaitReviewList(id, page, tag),
                (OrgListView view, OrgWaitReviewListResult response) -> {
                    view.getOrgWaitReviewList(response);
                }, (OrgListView view, Throwable throwable) -> {
                    String errorInfo = getError(throwable);
                    view.showError(errorInfo);
                });


        restartableFirst(3, () -> ApiService.getInstance().getAgreeApply(id, check, page, tag),
                (OrgListView view, BaseResult response) -> {
                    view.getAgreeApply(response);
                }, (OrgListView view, Throwable throwable) -> {
                    String errorInfo = getError(throwable);
                    view.showError(errorInfo);
                });
    }

    public void getOrgMemberList(String id, String page, String tag) {
        this.id = id;
        this.page = page;
        this.tag = tag;
        start(1);
    }

    public void getOrgWaitReviewList(String id, String page, String tag) {
        this.id = id;
        this.page = page;
        this.tag = tag;
        start(2);
    }

    public void getAgreeApply(String id, String check, String page, String tag) {
        this.id = id;
        this.check = check;
        this.page = page;
        this.tag = tag;
        start(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent tag is passed here. For example, after getOrgMemberList with tag A
        // and then getAgreeApply with tag B, B is the one cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }
}
