/*
 * Runs two server requests for a view: the course training list (id 1) and the personal homepage
 * (id 2). Each public method stores its arguments in fields and then starts its id. The results
 * and the error text go to the same view methods, and onDestroy cancels requests by the stored
 * tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;

public class PersonalMessagePresenter extends BasePresenter<BaseView> {

    /**
     * Both requests use this field, so each public method overwrites it.
     */
    String id;
    //页码
    String page;
    String aid;
    String oid;

    /**
     * This holds the tag from whichever method ran last, so onDestroy cancels only that tag.
     */
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads the fields when it runs, so they must be set before start(1).
        restartableFirst(1, () -> ApiService.getInstance()
                        .getCourse(id, page, tag),
                (v, result) -> v.getResult(result),
                (v, throwable) -> {
                    String error = getError(throwable);
                    v.showError(error);
                });
        restartableFirst(2, () -> ApiService.getInstance()
                        .getPersonalTheHomepage(id, aid, oid, tag),
                (v, result) -> v.getResult(result),
                (v, throwable) -> {
                    String error = getError(throwable);
                    v.showError(error);
                });
    }

    /**
     * 获取课程培训列表
     */
    public void getCourse(String id, String page, String tag) {
        this.id = id;
        this.page = page;
        this.tag = tag;
        // This id must match the one registered with restartableFirst in onCreate.
        start(1);
    }

    /**
     * 获取个人主页信息
     */
    public void getPersonalTheHomepage(String id, String aid, String oid, String tag) {
        this.id = id;
        this.aid = aid;
        this.oid = oid;
        this.tag = tag;
        start(2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }
}
