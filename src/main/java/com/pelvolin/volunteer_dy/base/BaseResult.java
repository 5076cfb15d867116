/*
 * Base type holding the status and message strings that the result classes share; subclasses add
 * only their data field.
 */
package com.pelvolin.volunteer_dy.base;

/**
 * Common part of every server answer: result is the status code ("1" = success), message the
 * text to show; msg is used by a few password endpoints.
 */
public class BaseResult {

    /**
     * May be null; compare with TextUtils.equals, as isError does, rather than calling equals on
     * it.
     */
    private String result;
    private String message;
    private String msg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
