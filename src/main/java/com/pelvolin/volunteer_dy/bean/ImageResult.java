/*
 * Unlike most results here, data is a bare string rather than an object and is read straight from
 * getData().
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 图片上传: data is the picture URL.
 */
public class ImageResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
