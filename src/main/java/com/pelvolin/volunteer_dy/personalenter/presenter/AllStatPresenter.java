/*
 * Fetches personal and organization statistics pages, with a keyword, from ApiService for an
 * AllStatView. Id 1 delivers results to getAllStatPersonal and id 2 to getAllStatOrganization.
 * Both report failures through showError. The public methods store page, keyword and tag in shared
 * fields before starting their id, because the request lambdas read those fields.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.AllStatView;

public class AllStatPresenter extends BasePresenter<AllStatView> {
    /**
     * Both requests share these fields, so each start uses the values from the last call made.
     */
    String page,keyword,tag;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1, () -> ApiService.getInstance().getAllstatPersonal(page,keyword,tag),
                (view, result) -> view.getAllStatPersonal(result),
                (view, throwable) -> {
                    String errorMessage = getError(throwable);
                    view.showError(errorMessage);
                });
        restartableFirst(2, () -> ApiService.getInstance().getAllstatOrganiztaion(page,keyword,tag),
                (view, result) -> view.getAllStatOrganization(result),
                (view, throwable) -> {
                    String errorMessage = getError(throwable);
                    view.showError(errorMessage);
                });

    }
    /**
     * Starts id 1, the personal statistics request, despite the method name.
     */
    public void getAllStatPresenter(String page,String keyword,String tag) {
        this.keyword=keyword;
        this.page=page;
        this.tag=tag;
        start(1);
    }

    /**
     * Starts id 2, the organization statistics request.
     */
    public void getAllStatOrganization(String page,String keyword,String tag) {
        this.keyword=keyword;
        this.page=page;
        this.tag=tag;
        start(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by whichever tag was stored last.
        ApiService.getInstance().cancelRequest(tag);
    }
}
