/*
 * Registers two requests with the base presenter, an update check under id 1 and a login under id
 * 2, and sends each result or error message to the attached ApkView. The public methods store
 * their arguments in fields and then start the matching id.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ApkView;

public class ApkPresenter extends BasePresenter<ApkView> {


    /**
     * Both requests and onDestroy read this field, so it holds whichever tag was set last.
     */
    private String tag;
    private String mobile;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory lambdas read the fields only when they run, so each caller stores its values
        // before calling start.
        restartableFirst(1,
                () -> ApiService.getInstance().getApkResult(tag),
                (o, apkUpdateBean) -> o.getUpdata(apkUpdateBean),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
        restartableFirst(2,
                () -> ApiService.getInstance().getLogin(mobile, pwd, tag),
                (o, loginResult) -> o.getLogin(loginResult),
                (o, throwable) -> {
                    String error = getError(throwable);
                    o.showError(error);
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the requests under the last stored tag.
        ApiService.getInstance().cancelRequest(tag);
    }


    public void getApk(String tag) {
        this.tag = tag;
        start(1);
    }

    public void getLogin(String mobile, String password, String tag) {
        this.mobile = mobile;
        this.pwd = password;
        this.tag = tag;
        start(2);
    }
}
