/*
 * Drives the personal-center list and edit screens by pairing each numbered request with an
 * ApiService call and a callback on the attached MyListingView. Public methods copy their
 * arguments into presenter fields and then call start with a request id. The matching factory
 * registered in onCreate reads those fields when it builds the call, so the fields must be set
 * before start. All requests share one set of fields, including tag, so the last call decides the
 * values of pid, types, type, page and tag for any request that reads them later. Every failure
 * path turns the throwable into text with getError and passes it to showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;

import java.io.File;

/**
 * Typed to MyListingView, so each success and error lambda gets the view as its first argument.
 */
public class MyListPresenter extends BasePresenter<MyListingView> {
    /**
     * type holds a list category for requests 1 and 4 and a state code for requests 8 and 13; size
     * and page are paging values read by requests 1, 4 and 6.
     */
    private int type, size, page;
    /**
     * These fields are shared across request ids; for example, types carries the org type in
     * request 2, the qualification type in 3, the activity type in 9 and a post tab in 12, and tag
     * is also the key onDestroy cancels by.
     */
    private String sum, pid, types, tag, phoneNumber, userPhone, mark, urlResult, realmResult, stateVlue, serverType;
    private String orgId, orgPwd, orgEmail, serverQy, zgTitle, server_area, end_time, start_time, close_time;
    private String title, addres, addresinfo, psName, psPhone, ybNumber, intro, zyNumber, etName, etPhone, etQq, psNumber, userName, bxType;
    private String intro_title;
    /**
     * Read only by request 7.
     */
    private File file;//上传的文件

    @Override
    protected void onCreate(Bundle savedState) {
        // Base setup runs before any request is registered; the ids used below are the same ones
        // the public methods pass to start.
        super.onCreate(savedState);
        /**
         * @params 志愿组织列表
         */
        restartableFirst(1,
                () -> ApiService.getInstance().getOrgList(type, size, page, tag),
                (myListingView, result) -> myListingView.getOrgList(result),
                (myListingView, throwable) -> {
                    // getError turns the throwable into a message, and the same two steps end
                    // every request below, so failures reach the view through showError.
                    String error = getError(throwable);
                    myListingView.showError(error);
                }
        );
        /**
         * @params 志愿组织详情
         */
        restartableFirst(2,
                () -> ApiService.getInstance().getOrgDetails(types, pid, tag),
                (myListingView, result) -> myListingView.orgDetails(result),
                (myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                }
        );
        /**
         * @params 创建组织请求
         */
        restartableFirst(3,
                () -> ApiService.getInstance().getCreateOrg(orgId, orgPwd, orgEmail, urlResult, title, serverType, mark, stateVlue,
                        types, zgTitle, serverQy, addres, addresinfo, ybNumber, zyNumber, etName, etPhone, phoneNumber, etQq, psName, psNumber, psPhone,
                        intro, end_time, server_area, tag),
                (myListingView, result) -> myListingView.getResult(result),
                (myListingView, throwable) -> {
                    // Requests 3, 8, 9 and 13 all report success through getResult, so the view
                    // gets the same callback whichever of them finished.
                    String error = getError(throwable);
                    myListingView.showError(error);
                }
        );
        /**
         * @params 活动列表
         */
        restartableFirst(4,
                () -> ApiService.getInstance().getActList(pid, type, size, page, tag),
                (myListingView, result) -> myListingView.getActList(result),
                (myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                }
        );
        /**
         * @params 培训列表
         */
        restartableFirst(6,
                () -> ApiService.getInstance().getTrainList(pid, page, size, tag),
                (myListingView, result) -> myListingView.getTrainList(result),
                (myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                }
        );
        /*
         * @params 上传图片
         */
        restartableFirst(7,
                () -> ApiService.getInstance().getUpLoading(file, tag),
                (myListingView, result) -> myListingView.postImage(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 志愿组织相关操作
         */
        restartableFirst(8,
                () -> ApiService.getInstance().getOrgDetailsMethod(pid, type, tag),
                (myListingView, result) -> myListingView.getResult(result),
                ((myListingView, throwable) -> {
                    // Here type carries the state passed to getOrgMethod, not a list category.
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 创建活动
         */
        restartableFirst(9,
                () -> ApiService.getInstance().getCreateAct(title, urlResult, addres, addresinfo, close_time, start_time, end_time, types,
                        userName, sum, mark, intro_title, intro, bxType, tag),
                (myListingView, result) -> myListingView.getResult(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 获取分类
         */
        restartableFirst(10,
                () -> ApiService.getInstance().getTypeMethod(tag),
                (myListingView, result) -> myListingView.getTypeMethod(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 组织编辑详情
         */
        restartableFirst(11,
                () -> ApiService.getInstance().getOrgEditDetails(types, pid, tag),
                (myListingView, result) -> myListingView.orgEditDetails(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 活动编辑详情
         */
        restartableFirst(12,
                () -> ApiService.getInstance().getActEditDetails(types, pid, tag),
                (myListingView, result) -> myListingView.actEditDetails(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 志愿者活动接口
         */
        restartableFirst(13,
                () -> ApiService.getInstance().getActMethod(type, pid, tag),
                (myListingView, result) -> myListingView.getResult(result),
                ((myListingView, throwable) -> {
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
        /**
         * @params 投保信息
         */
        restartableFirst(14,
                () -> ApiService.getInstance().getInsure(close_time, start_time, tag),
                (myListingView, result) -> myListingView.getInsure(result),
                ((myListingView, throwable) -> {
                    // Request 14 passes close_time before start_time, which keeps the argument
                    // order of getInsure.
                    String error = getError(throwable);
                    myListingView.showError(error);
                })
        );
    }

    @Override
    protected void onDestroy() {
        // Cancellation uses the tag from the most recent request method; if none was called, tag
        // is still null when it is passed here.
        super.onDestroy();
        ApiService.getInstance()
                .cancelRequest(tag);
    }

    /**
     * @params 请求数据
     */
    public void getOrgList(int type, int size, int page, String tag) {
        // All four fields are written before start(1) because the factory reads them when it
        // builds the call; for example, getOrgList(0, 10, 2, t) sends type 0, size 10 and page 2.
        this.type = type;
        this.size = size;
        this.page = page;
        this.tag = tag;
        start(1);
    }

    public void getOrgDetails(String type, String pid, String tag) {
        this.pid = pid;
        // types is also written by several other methods, so its value comes from whichever of
        // them ran last.
        types = type;
        this.tag = tag;
        start(2);
    }

    public void getOrgCreate(String orgid, String orgpwd, String orgemail, String urlResult, String org_title, String server_type,
                             String mark, String stateVlue, String zg_type, String zg_title, String server_qy, String addressResult, String address_info,
                             String yb_number, String zy_number, String et_name, String et_phone, String phoneNumber, String et_qq, String ps_name, String ps_number, String ps_phone, String intro, String time, String server_area, String tag) {
        // Each argument maps to a field read by request 3, and some names differ: zg_type goes to
        // types, time to end_time, addressResult to addres and org_title to title.
        this.orgId = orgid;
        this.orgPwd = orgpwd;
        this.orgEmail = orgemail;
        this.urlResult = urlResult;
        this.title = org_title;
        this.serverType = server_type;
        this.mark = mark;
        this.stateVlue = stateVlue;
        this.types = zg_type;
        this.zgTitle = zg_title;
        this.serverQy = server_qy;
        this.addres = addressResult;
        this.addresinfo = address_info;
        this.ybNumber = yb_number;
        this.zyNumber = zy_number;
        this.etName = et_name;
        this.etPhone = et_phone;
        this.phoneNumber = phoneNumber;
        this.etQq = et_qq;
        this.psName = ps_name;
        this.psNumber = ps_number;
        this.psPhone = ps_phone;
        this.intro = intro;
        this.tag = tag;
        // Only end_time is set here; start_time and close_time keep what earlier calls left, and
        // request 3 does not read them.
        this.end_time = time;
        this.server_area = server_area;
        start(3);
    }

    public void getActList(String id, int type, int size, int page, String tag) {
        // id becomes pid, which request 4 sends first, ahead of type, size and page.
        pid = id;
        this.type = type;
        this.size = size;
        this.page = page;
        this.tag = tag;
        start(4);
    }

    /**
     * This method takes size before page, but request 6 passes page before size; getTrainList(p,
     * 20, 1, t) sends page 1 and then size 20.
     */
    public void getTrainList(String pid, int size, int page, String tag) {
        this.pid = pid;
        this.tag = tag;
        this.size = size;
        this.page = page;
        start(6);
    }

    public void getUploading(File file, String tag) {
        // The file stays referenced in this field after the upload starts, until a later upload
        // replaces it.
        this.file = file;
        this.tag = tag;
        start(7);

    }

    public void getOrgMethod(String pid, int state, String tag) {
        this.pid = pid;
        // The int state is kept in type, the same field the list requests use for a category, so a
        // later list call replaces it.
        this.type = state;
        this.tag = tag;
        start(8);
    }

    public void getActCreate(String act_title, String urlResult, String actAddress, String addresInfo, String closeTime,
                             String start_time, String end_time, String act_type, String act_user, String act_userSum,
                             String isShow, String act_intro_title, String act_intro, String bxType, String tag) {
        // The arguments map to fields as follows: act_user to userName, act_userSum to sum, isShow
        // to mark, act_type to types and closeTime to close_time.
        this.title = act_title;
        this.urlResult = urlResult;
        this.addres = actAddress;
        this.addresinfo = addresInfo;
        this.start_time = start_time;
        this.end_time = end_time;
        this.close_time = closeTime;
        this.types = act_type;
        this.userName = act_user;
        this.sum = act_userSum;
        this.mark = isShow;
        this.intro_title = act_intro_title;
        this.intro = act_intro;
        this.bxType = bxType;
        this.tag = tag;
        start(9);
    }

    public void getTypeMethod(String tag) {
        // Only tag is set because request 10 reads nothing else.
        this.tag = tag;
        start(10);
    }

    public void getOrgEditDetails(String type, String pid, String tag) {
        // The field writes are the same as in getOrgDetails, but start(11) routes the reply to
        // orgEditDetails instead of orgDetails.
        this.pid = pid;
        types = type;
        this.tag = tag;
        start(11);
    }

    public void getActEditDetails(String post_tab, String pid, String tag) {
        this.pid = pid;
        // post_tab is stored in types, which request 12 sends first, ahead of pid.
        this.types = post_tab;
        this.tag = tag;
        start(12);
    }

    public void getActMethod(int state, String pid, String tag) {
        this.pid = pid;
        // As in getOrgMethod, state goes into type; request 13 sends type before pid.
        this.type = state;
        this.tag = tag;
        start(13);
    }

    public void getInsure(String timeOne, String timeTwo, String tag) {
        // timeOne is stored as close_time and timeTwo as start_time, and request 14 sends them in
        // that order, so getInsure(a, b, t) sends a first and b second.
        this.close_time = timeOne;
        this.start_time = timeTwo;
        this.tag = tag;
        start(14);
    }
}
