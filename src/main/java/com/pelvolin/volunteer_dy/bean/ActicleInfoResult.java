/*
 * Response holding one article under data, with five String fields and no parsing or checks.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class ActicleInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class. Fields that are never set read back as null.
     */
    public static class DataBean {
        private String COMMENT;
        private String TOPIC;
        private String CREATETIME;
        /**
         * Text only: nothing here loads or validates it.
         */
        private String PICURL;
        private String DETAIL;

        public String getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(String COMMENT) {
            this.COMMENT = COMMENT;
        }

        public String getTOPIC() {
            return TOPIC;
        }

        public void setTOPIC(String TOPIC) {
            this.TOPIC = TOPIC;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getPICURL() {
            return PICURL;
        }

        public void setPICURL(String PICURL) {
            this.PICURL = PICURL;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }
    }
}
