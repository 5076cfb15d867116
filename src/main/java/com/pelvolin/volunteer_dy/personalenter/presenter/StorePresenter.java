/*
 * Queries the store map by coordinates, scope and keyword and passes the StoreMapResult to the
 * view's getStoreResult, or an error message to showError. getList stores the query in fields and
 * starts request 1, whose factory reads them. onDestroy cancels by the last stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;
import com.pelvolin.volunteer_dy.personalenter.view.StoreView;

/**
 * 门店地图接口
 * 使用方法：start（num），num表示是哪一个接口
 */
public class StorePresenter extends BasePresenter<StoreView> {
    private String coordinates;
    private String scope;
    private String keyword;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        //按坐标、范围和关键字查门店地图
        restartableFirst(1, () -> ApiService.getInstance().getStoreMap(coordinates, scope, keyword, tag),
                (StoreView view, StoreMapResult result) -> view.getStoreResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tag given to the most recent getList call is cancelled.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getList(String coordinates, String scope, String keyword, String tag) {
        this.coordinates = coordinates;
        this.scope = scope;
        this.keyword = keyword;
        this.tag = tag;
        start(1);

    }
}
