/*
 * Loads dynamic types, a paged dynamic list and article info for a DynamicView, each as its own
 * restartable request (ids 1, 2, 3). Each public getter stores its arguments in shared fields and
 * then starts its request id; results and getError messages go back to the view.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.DynamicView;

public class DynamicPresenter extends BasePresenter<DynamicView>
{
    /**
     * All three requests share id, page and tag, so each call overwrites values another request's
     * factory will read.
     */
    String id;
    String page;
    String tag;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        // Factories read the fields when run, so every getter assigns them before calling start.
        restartableFirst(1, () -> ApiService.getInstance().getDynamicType(tag),
                (view, result) -> {view.getDynamicType(result);},
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
        restartableFirst(2, () -> ApiService.getInstance().getDynamicList(id, page, tag),
                (view, result) -> {view.getDynamicList(result);},
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
        restartableFirst(3, () -> ApiService.getInstance().getArticleInfo(id, tag),
                (v, result) ->
                {v.getArticleInfo(result);},
                (v, throwable) ->
                {
                    String error = getError(throwable);
                    v.showError(error);
                });
    }

    public void getDynamicType(String tag)
    {
        this.tag = tag;
        start(1);
    }

    public void getDynamicList(String id, String page, String tag)
    {
        this.id = id;
        this.page = page;
        this.tag = tag;
        start(2);
    }

    /**
     * Request 3 does not use page, so page keeps the value from the last getDynamicList call.
     */
    public void getArticleInfo(String id, String tag)
    {
        this.id = id;
        this.tag = tag;
        start(3);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Only the tag from the most recent getter call is passed, since each call overwrites the
        // field.
        ApiService.getInstance().cancelRequest(tag);
    }


}
