/*
 * Lists categories as CODE and NAME string pairs.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 动态分类
 */
public class DynamicTypeResult extends BaseResult {

    /**
     * Null when the answer has no list; an empty list means no categories.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Compare CODE as a string; it is never parsed here, so a leading zero survives.
         */
        private String CODE;
        private String NAME;

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
