/*
 * Carries one message with its text, creation time, owner type, owner id and status, all strings
 * in one data object.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 消息详情
 */
public class MessageDetailsResult extends BaseResult {

    /**
     * Null if the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String MSG;
        /**
         * Left as the server's text; not parsed into a date here.
         */
        private String CREATETIME;
        private String OWNERTYPE;
        /**
         * OWNERTYPE and OWNERID are separate strings; nothing here checks that both are present.
         */
        private String OWNERID;
        /**
         * A string status; compare with TextUtils.equals so a null value simply fails to match.
         */
        private String STATUS;

        public String getMSG() {
            return MSG;
        }

        public void setMSG(String MSG) {
            this.MSG = MSG;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getOWNERTYPE() {
            return OWNERTYPE;
        }

        public void setOWNERTYPE(String OWNERTYPE) {
            this.OWNERTYPE = OWNERTYPE;
        }

        public String getOWNERID() {
            return OWNERID;
        }

        public void setOWNERID(String OWNERID) {
            this.OWNERID = OWNERID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
