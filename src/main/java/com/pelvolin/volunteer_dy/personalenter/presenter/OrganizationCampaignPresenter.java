/*
 * Loads a page of organization campaigns for a BaseView. getOrganizationCampaign stores id, page
 * and tag, and then start(1) runs the request registered in onCreate, which reads those fields as
 * it builds the ApiService call. The result goes to getResult, and errors go through getError to
 * showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.OrganizationCampaignResult;

public class OrganizationCampaignPresenter extends BasePresenter<BaseView> {

    String id;
    String page;
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(1, () -> ApiService.getInstance().getOrganizationCampaign(id, page, tag),
                (BaseView view, OrganizationCampaignResult response) -> {
                    view.getResult(response);
                }, (BaseView view, Throwable throwable) -> {
                    String errorInfo = getError(throwable);
                    view.showError(errorInfo);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from the latest getOrganizationCampaign call, and it is still null if that
        // method was never called.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getOrganizationCampaign(String id, String page, String tag) {
        this.id = id;
        this.page = page;
        this.tag = tag;
        start(1);
    }
}
