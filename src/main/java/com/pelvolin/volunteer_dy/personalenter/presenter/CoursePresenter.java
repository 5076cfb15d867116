/*
 * Fetches one page of courses for a BaseView: getCourse stores its arguments, starts request 1,
 * and the view receives either the result or an error message; destroying the presenter cancels by
 * the stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;

public class CoursePresenter extends BasePresenter<BaseView>
{
    String id;
    String page;
    String tag;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        // The factory reads id, page and tag only when it runs, so it sees whatever the most
        // recent getCourse call stored.
        restartableFirst(1, () -> ApiService.getInstance().getCourse(id, page, tag),
                (view, result) ->
                {view.getResult(result);},
                (view, throwable) ->
                {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    public void getCourse(String id, String page, String tag)
    {
        this.id = id;
        this.page = page;
        this.tag = tag;
        start(1);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }
}
