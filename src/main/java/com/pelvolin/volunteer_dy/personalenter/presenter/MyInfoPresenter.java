/*
 * Runs a login request for a LoginView: getLogin stores mobile, pwd and tag, then start(1) runs
 * the factory registered in onCreate, which reads those fields. The result reaches getResult, and
 * a failure becomes a showError message. onDestroy cancels any pending request under the stored
 * tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.LoginView;

public class MyInfoPresenter extends BasePresenter<LoginView> {
   private String mobile,pwd,tag;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(1,
                () -> {
                    return ApiService.getInstance().getLogin(mobile,pwd,tag);//订阅
                },
                (loginView, result) -> {
                    loginView.getResult(result);//成功
                },
                (loginView, throwable) -> {
                    String msg = getError(throwable);
                    loginView.showError(msg);//失败
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the tag from the latest getLogin call, and is null if getLogin was never called.
        ApiService.getInstance().cancelRequest(tag);
    }

    public void getLogin(String mobile,String pwd,String tag){
        this.mobile=mobile;
        this.pwd=pwd;
        this.tag=tag;
        start(1);
    }
}
