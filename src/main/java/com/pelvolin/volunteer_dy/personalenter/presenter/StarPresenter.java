/*
 * Loads like records either for a person, by page and size, or for an organization, by page only.
 * It passes the StarResult to the view's getResult, or an error message to showError. The two
 * public methods fill the query fields and then start request 1 or 2, which onCreate registers.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.StarResult;

public class StarPresenter extends BasePresenter<BaseView> {
    String page;
    String size;
    String tag;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
//       查个人被赞记录
        restartableFirst(1, () -> ApiService.getInstance().getStar(page, size, tag), (BaseView view, StarResult result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
//    查组织被赞记录
        restartableFirst(2, () -> ApiService.getInstance().getStarOrganization(page, tag), (BaseView view, StarResult result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    public void getStar(String page, String size, String tag) {
        this.page = page;
        this.size = size;
        this.tag = tag;
        start(1);
    }
    /**
     * The size field keeps whatever value an earlier getStar call stored, but request 2 does not
     * read it.
     */
    public void getStarOrganization(String page, String tag) {
        this.page = page;
        this.tag = tag;
        start(2);
    }
}
