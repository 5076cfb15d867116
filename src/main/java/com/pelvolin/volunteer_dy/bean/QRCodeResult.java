/*
 * Adds a single string data field to the common status; its content is passed on as sent.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 扫码签到
 */
public class QRCodeResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
