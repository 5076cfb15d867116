/*
 * Handles registration and verification-code requests for a RegisterView through ApiService.
 * onCreate registers REGISTER and GET_VALIDCODE. getRegister and getVaildCode store their
 * arguments in fields and then start the matching id. Failures are turned into a message by
 * getError and shown through showError.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private static final int REGISTER = 1;
    private static final int GET_VALIDCODE = 2;
    /**
     * Shared by both requests, so each public call overwrites the value the other one used.
     */
    String phoneNum;
    String validCode;
    String password;
    String tag;
    /**
     * Read only by the GET_VALIDCODE request.
     */
    String reg;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableFirst(REGISTER, () -> ApiService.getInstance().getRegister
                (phoneNum, validCode, password, tag), (registerView, object) -> registerView.getResult(object)
                , (registerView, throwable) -> {
                    String error = getError(throwable);
                    registerView.showError(error);
                });
        restartableFirst(GET_VALIDCODE, () ->
                ApiService.getInstance().getvalidCode(phoneNum, reg, tag), (registerView, object) ->
                registerView.getValidCode(object), (registerView, throwable) -> {
                    String error = getError(throwable);
                    registerView.showError(error);
                });
    }

    public void getRegister(String phoneNum, String validCode, String password, String tag) {
        this.phoneNum = phoneNum;
        this.validCode = validCode;
        this.password = password;
        this.tag = tag;
        start(REGISTER);
    }

    /**
     * Leaves validCode and password from any earlier getRegister call unchanged, since only the
     * REGISTER request reads them.
     */
    public void getVaildCode(String phoneNum, String reg, String tag) {
        this.phoneNum = phoneNum;
        this.reg = reg;
        this.tag = tag;
        start(GET_VALIDCODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels by the tag stored last, which belongs to whichever public method ran most
        // recently.
        ApiService.getInstance().cancelRequest(tag);
    }
}
