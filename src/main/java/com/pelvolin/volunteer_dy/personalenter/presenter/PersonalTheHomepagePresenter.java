/*
 * Loads personal homepage information for a view through one request, registered as id 1 in
 * onCreate. getPersonalTheHomepage stores its four arguments and then starts that id. The result
 * or the error text goes to the view, and onDestroy cancels by the stored tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;

public class PersonalTheHomepagePresenter extends BasePresenter<BaseView> {
    String id;
    String aid;
    String oid;
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads id, aid, oid and tag when it runs, not when it is registered.
        restartableFirst(1, () -> ApiService.getInstance()
                        .getPersonalTheHomepage(id, aid, oid, tag),
                (v, result) -> v.getResult(result),
                (v, throwable) -> {
                    String error = getError(throwable);
                    v.showError(error);
                });

    }


    /**
     * 获取个人主页信息
     */
    public void getPersonalTheHomepage(String id, String aid, String oid, String tag) {
        this.id = id;
        this.aid = aid;
        this.oid = oid;
        this.tag = tag;
        // This must come after the assignments above so that the request sees the new values.
        start(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }
}
