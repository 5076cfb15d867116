/*
 * Holds the user's profile as returned by login or a profile change: identity, token, display and
 * contact data, all strings in one data object.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 登录 / 修改个人信息
 */
public class LoginResult extends BaseResult {

    /**
     * A result without a data object leaves this null, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ID;
        /**
         * A plain string; nothing in this class stores or sends it.
         */
        private String TOKEN;
        private String NAME;
        private String HEADPICURL;
        /**
         * LEVEL and POINTS are strings even when numeric; Integer.parseInt on null or on text like
         * "12.5" throws NumberFormatException.
         */
        private String LEVEL;
        private String POINTS;
        private String LOCATION;
        /**
         * Kept as sent; no formatting or validation happens here.
         */
        private String PHONENUM;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTOKEN() {
            return TOKEN;
        }

        public void setTOKEN(String TOKEN) {
            this.TOKEN = TOKEN;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getHEADPICURL() {
            return HEADPICURL;
        }

        public void setHEADPICURL(String HEADPICURL) {
            this.HEADPICURL = HEADPICURL;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getPHONENUM() {
            return PHONENUM;
        }

        public void setPHONENUM(String PHONENUM) {
            this.PHONENUM = PHONENUM;
        }
    }
}
