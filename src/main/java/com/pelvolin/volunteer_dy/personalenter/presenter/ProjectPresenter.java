/*
 * Runs six server requests for a project screen. Each request is registered in onCreate under an
 * id from 1 to 6, and a public method starts it. That method first copies its arguments into
 * shared fields and then calls start with the id. The request lambdas read those fields only when
 * the request starts, so the fields must be set before start. Results go to the matching
 * ProjectView callback, and any failure is turned into a message by getError and shown through
 * showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.personalenter.view.ProjectView;

import rx.Observable;

public class ProjectPresenter extends BasePresenter<ProjectView> {
    /**
     * These fields are shared by every request, so each call overwrites values an earlier call
     * left behind. For example, getActInfo writes its menu into types, which also feeds the left
     * and right list requests.
     */
    private String types,screen,keyword,pid,tag,limittime,starttime,endtime;
    /**
     * type is read only by request 4, and page and size only by requests 1 and 2.
     */
    private int type,page,size;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The lambda reads the fields when start(1) runs, not when it is registered here. Note
        // that the API call receives size before page.
        restartableFirst(1, () -> ApiService.getInstance().getProjectLeft(types,screen,keyword,size,page,tag),
                (projectView, result) -> projectView.getLeftProject(result),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
        restartableFirst(2, () -> ApiService.getInstance().getProjectRight(types,screen,keyword,size,page,tag),
                (projectView, result) -> projectView.getRightProject(result),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
        restartableFirst(3, () -> ApiService.getInstance().getActInfo(types,pid,tag),
                (projectView, result) -> projectView.getProjectInfo(result),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
        // Requests 4 and 5 both report through the same getResult callback, so the view cannot
        // tell from the callback which one finished.
        restartableFirst(4, () -> ApiService.getInstance().getActMethod(type,pid,tag),
                (projectView, result) -> projectView.getResult(result),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
        restartableFirst(5, () -> ApiService.getInstance().getEditTime(pid,limittime,starttime,endtime,tag),
                (projectView, result) -> projectView.getResult(result),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
        restartableFirst(6, () -> ApiService.getInstance().getInsure(limittime,starttime,tag),
                (projectView, insureResult) -> projectView.getInsure(insureResult),
                (projectView, throwable) -> {
                    String error = getError(throwable);
                    projectView.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag most recently stored by any public method. If no public method ran,
        // tag is still null here.
        ApiService.getInstance().cancelRequest(tag);
    }

    /**
     * The arguments come in page-then-size order. Tracing getProjectLeft("1","a","k",2,10,"t"):
     * page=2 and size=10 are stored, then start(1) issues getProjectLeft("1","a","k",10,2,"t").
     */
    public void getProjectLeft(String type_id, String screen, String keyword,  int page, int size, String tag) {
        this.types = type_id;
        this.screen = screen;
        this.keyword = keyword;
        this.page = page;
        this.size = size;
        this.tag = tag;
        start(1);
    }
    public void getProjectRight(String type_id, String screen, String keyword,  int page, int size, String tag) {
        this.types = type_id;
        this.screen = screen;
        this.keyword = keyword;
        this.page = page;
        this.size = size;
        this.tag = tag;
        start(2);
    }
    /**
     * The menu argument is stored in types, the same field the list requests use for type_id.
     */
    public void getActInfo(String menu, String pid,String tag) {
        this.types = menu;
        this.pid = pid;
        this.tag = tag;
        start(3);
    }
    public void getActMethod(int type, String pid,String tag) {
        this.type = type;
        this.pid = pid;
        this.tag = tag;
        start(4);
    }
    public void getEditTime(String pid, String limtime, String stime, String endtime,String tag) {
        this.pid = pid;
        this.limittime = limtime;
        this.starttime = stime;
        this.endtime = endtime;
        this.tag = tag;
        start(5);
    }
    /**
     * timeOne and timeTwo land in limittime and starttime, the fields getEditTime also writes.
     */
    public void getInsure(String timeOne, String timeTwo,String tag) {
        this.limittime = timeOne;
        this.starttime = timeTwo;
        this.tag = tag;
        start(6);
    }
}
