/*
 * Implements BaseView for OrderListResult with every callback body empty. Progress, error and
 * result calls on an instance therefore do nothing, and any result passed in is dropped.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.OrderListResult;

public class OrderListView implements BaseView<OrderListResult> {


    @Override
    public void showProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(OrderListResult result) {

    }
}
