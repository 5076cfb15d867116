/*
 * Handles forgotten passwords: it sends a verification code, and it resets either a personal or an
 * organization password. Each is a server request whose result goes to a SettingView. onCreate
 * registers the three requests under ids 1, 2 and 3, and their factories read the presenter's
 * fields only when they run. So each public method stores its arguments in those fields first and
 * then starts the matching id. Each success hands the BaseResult to the view, and each failure is
 * turned into text by getError and shown with showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.personalenter.view.SettingView;

import rx.Observable;
import rx.functions.Func0;

public class ForgetPasswordPresenter extends BasePresenter<SettingView> {

    /**
     * These request parameters are shared by all three ids. Each public method overwrites only the
     * ones it uses, so getValidCode leaves orgName, validCode and the rest holding values from any
     * earlier call.
     */
    String phoneNum;
    String tag;
    String validCode;
    String orgName;
    String orgAccount;
    String newPassword;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Id 1 must match the start(1) in getValidCode; a mismatch would start a request nobody
        // registered here.
        restartableFirst(1, new Func0<Observable<BaseResult>>() {
            @Override
            public Observable<BaseResult> call() {
                // This is evaluated only when start(1) runs, so it sees the phoneNum and tag
                // stored just before.
                return ApiService.getInstance().getForgetvalidCode(phoneNum, tag);//忘记密码获取验证码接口
            }
        }, new rx.functions.Action2<SettingView, BaseResult>() {
            @Override
            public void call(SettingView view, BaseResult result) {
                view.getValidCode(result);
            }
        }, new rx.functions.Action2<SettingView, Throwable>() {
            @Override
            public void call(SettingView view, Throwable throwable) {
                String error = getError(throwable);
                view.showError(error);
            }
        });


        // Ids 2 and 3 take the same six values and use identical success and error callbacks. They
        // differ only in which ApiService endpoint they call.
        restartableFirst(2, new Func0<Observable<BaseResult>>() {
            @Override
            public Observable<BaseResult> call() {
                return ApiService.getInstance().getPersonalPwd(phoneNum, orgName, orgAccount, validCode, newPassword, tag);//个人密码修改
            }
        }, new rx.functions.Action2<SettingView, BaseResult>() {
            @Override
            public void call(SettingView view, BaseResult result) {
                // A personal reset and an organization reset both report through getResult, so the
                // view cannot tell from the callback which one finished.
                view.getResult(result);
            }

        }, new rx.functions.Action2<SettingView, Throwable>() {
            @Override
            public void call(SettingView view, Throwable throwable) {
                String error = getError(throwable);
                view.showError(error);
            }
        });

        restartableFirst(3, new Func0<Observable<BaseResult>>() {
            @Override
            public Observable<BaseResult> call() {
                return ApiService.getInstance().getOrgPwd(phoneNum, orgName, orgAccount, validCode, newPassword, tag);//单位密码修改
            }
        }, new rx.functions.Action2<SettingView, BaseResult>() {
            @Override
            public void call(SettingView view, BaseResult result) {
                view.getResult(result);
            }

        }, new rx.functions.Action2<SettingView, Throwable>() {
            @Override
            public void call(SettingView view, Throwable throwable) {
                String error = getError(throwable);
                view.showError(error);
            }
        });
    }

    /*忘记密码获取验证码*/
    public void getValidCode(String phoneNum, String tag) {
        this.phoneNum = phoneNum;
        this.tag = tag;
        start(1);
    }


    /*个人密码修改*/
    public void getPersonalPassword(String phoneNum, String orgName, String orgAccount, String validCode, String newPassword, String tag) {
        this.phoneNum = phoneNum;
        this.validCode = validCode;
        this.orgName = orgName;
        this.orgAccount = orgAccount;
        this.newPassword = newPassword;
        this.tag = tag;
        // All six fields are assigned before start because the id-2 factory reads them when it
        // runs.
        start(2);

    }

    /*单位密码修改*/
    public void getOrgPwd(String phoneNum, String orgName, String orgAccount, String validCode, String newPassword, String tag) {
        this.phoneNum = phoneNum;
        this.validCode = validCode;
        this.orgName = orgName;
        this.orgAccount = orgAccount;
        this.newPassword = newPassword;
        this.tag = tag;
        start(3);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tag is shared by all three requests, so this cancels by whichever tag the most recent
        // public call stored. If no call was made, tag is still null here.
        ApiService.getInstance().cancelRequest(tag);
    }
}
