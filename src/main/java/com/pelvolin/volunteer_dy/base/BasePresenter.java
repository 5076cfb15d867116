/*
 * Turns a thrown error into a Chinese user message chosen by its type, falling back to a generic
 * network message.
 */
package com.pelvolin.volunteer_dy.base;

import com.alibaba.fastjson.JSONException;
import com.android.mylibrary.exceptions.NetworkUnknownException;
import com.android.mylibrary.exceptions.ServerErrorException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import nucleus.presenter.RxPresenter;

public class BasePresenter<View> extends RxPresenter<View> {
    /**
     * The checks are instanceof and run in order, so a subclass takes the first branch that
     * matches. A null argument falls through to the last message.
     */
    public String getError(Throwable e) {
        String msg;
        if (e instanceof ServerErrorException) {
            msg = "服务器异常，请稍后再试！";
        } else if (e instanceof NetworkUnknownException) {
            msg = "未知错误";
        } else if (e instanceof JSONException) {
            msg = "数据解析异常";
        } else if (e instanceof UnknownHostException) {
            msg = "网络连接异常";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络请求超时，请稍后再试！";
        }
        else {
            msg = "网络差请重试";
        }
        return msg;
    }
}
