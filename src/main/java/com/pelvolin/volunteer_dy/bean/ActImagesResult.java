/*
 * Wraps a single object whose one string holds the photo HTML, read through
 * getData().getDETAILZP().
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 活动照片: data.DETAILZP is HTML.
 */
public class ActImagesResult extends BaseResult {

    /**
     * Null when the answer carries no data object, so check it before reading DETAILZP.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String DETAILZP;

        public String getDETAILZP() {
            return DETAILZP;
        }

        public void setDETAILZP(String DETAILZP) {
            this.DETAILZP = DETAILZP;
        }
    }
}
