/*
 * Sends three account requests through the shared API service: replacing the phone number,
 * fetching a validation code and changing the password. It hands each result, or an error message,
 * to the settings view. Each public method stores its arguments in fields and then starts the
 * request registered under id 1, 2 or 3 in onCreate. The registered factories read those fields,
 * so the fields must be set before start is called.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.personalenter.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {
    String phoneNum;
    String validCode;
    /**
     * All three requests share this tag, and onDestroy cancels using whichever tag the last call
     * stored.
     */
    String tag;
    String reg;
    String password;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
//        替换手机号码
        restartableFirst(1, () -> ApiService.getInstance().getReplacePhone(phoneNum, validCode, tag), (SettingView view, BaseResult result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
//        获取验证码
        restartableFirst(2, () -> ApiService.getInstance().getvalidCode(phoneNum, reg, tag), (SettingView view, BaseResult result) -> view.getValidCode(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
//       修改密码
        restartableFirst(3, () -> ApiService.getInstance().getModifypwd(phoneNum, password, tag), (SettingView view, BaseResult result) -> view.getResult(result),
                (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

    }

    public void getReplacePhone(String phoneNum, String validCode, String tag) {
        this.phoneNum = phoneNum;
        this.validCode = validCode;
        this.tag = tag;
        start(1);
    }

    public void getVaildCode(String phoneNum, String reg, String tag) {
        this.phoneNum = phoneNum;
        this.reg = reg;
        this.tag = tag;
        start(2);
    }

    public void getModifypwd(String phoneNum, String password, String tag) {
        this.phoneNum = phoneNum;
        this.password = password;
        this.tag = tag;
        start(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests started under an earlier, different tag are not cancelled here, because each
        // call overwrites the field.
        ApiService.getInstance().cancelRequest(tag);
    }
}
