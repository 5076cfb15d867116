/*
 * Submits feedback text with a tag and passes the result, or an error, to a BaseView. getFeedback
 * stores both values and starts request 1, and onDestroy cancels requests under the stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;

public class FeedbackPresenter extends BasePresenter<BaseView>{
    String content;
    String tag;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The FeedbackResult response reaches BaseView.getResult as it is.
        restartableFirst(1,
                () -> ApiService.getInstance().getFeedbackResult(content, tag),
                (view, response) -> view.getResult(response),
                (view, throwable) -> view.showError(getError(throwable)));
    }
    public void getFeedback(String content, String tag){
        this.content = content;
        this.tag = tag;
        start(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from the last getFeedback call; if none was made, tag is still null here.
        ApiService.getInstance().cancelRequest(tag);
    }

}
