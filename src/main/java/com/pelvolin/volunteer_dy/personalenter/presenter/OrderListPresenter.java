/*
 * Holds an order type, page, page size and tag for an order-list request and calls start(1) once
 * they are stored. onCreate only defers to the base class, and onDestroy cancels ApiService
 * requests under the last stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    private String orderTye;
    private String page;
    private String pageSize;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * All four values are written before start(1), and a later call replaces every one of them.
     */
    public void getOrderlistData(String orderTye, String page, String pageSize, String tag) {
        this.orderTye = orderTye;
        this.page = page;
        this.pageSize = pageSize;
        this.tag = tag;
        start(1);
    }
}
