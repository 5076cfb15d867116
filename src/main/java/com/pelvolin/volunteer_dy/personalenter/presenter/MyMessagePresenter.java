/*
 * Requests a page of messages from ApiService and hands the result to a BaseView. getMyMessage
 * stores id, page, type and tag in fields and then calls start(1). That runs the request
 * registered under id 1 in onCreate, whose lambda reads those fields only when it builds the call.
 * A success goes to the view's getResult, and a failure, turned into text by getError, goes to
 * showError. onDestroy cancels requests under the last stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.MyMessageResult;

public class MyMessagePresenter extends BasePresenter<BaseView> {

    private String id;
    private String page;
    private String type;
    private String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableFirst(1, () -> ApiService.getInstance().getMyMessage(id, page, type, tag),
                (BaseView myMessageView, MyMessageResult response) -> {
                    myMessageView.getResult(response);
                }, (BaseView myMessageView, Throwable throwable) -> {
                    String errorInfo = getError(throwable);
                    myMessageView.showError(errorInfo);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getMyMessage(String id, String page, String type, String tag) {
        this.id = id;
        this.page = page;
        this.type = type;
        // The tag is stored with the query values, so onDestroy cancels using the tag from the
        // most recent call.
        this.tag = tag;
        start(1);
    }
}
