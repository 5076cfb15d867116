/*
 * Wraps only a TOKEN in its data object; the status comes from the inherited fields.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 注册
 */
public class RegisterResult extends BaseResult {

    /**
     * Null if the answer has no data object, so check it before calling getTOKEN().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String TOKEN;

        public String getTOKEN() {
            return TOKEN;
        }

        public void setTOKEN(String TOKEN) {
            this.TOKEN = TOKEN;
        }
    }
}
