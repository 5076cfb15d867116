/*
 * Holds a list of person entries, wrapped in BaseResult with the list under data. Each entry is
 * seven strings with plain accessors plus a toString for logging. No value is converted, and a
 * missing key leaves null.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

public class StarResult extends BaseResult {

    /**
     * Stays null until set, so callers must null-check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String NAME;        // 名称
        private String ID;          // id
        /**
         * WORKTIME is raw text, and the class does not say whether it holds a duration or a date.
         */
        private String WORKTIME;    // 工作时间 / 加入时间
        private String HEADPICURL;  // 头像url
        private String LOCATION;    // 住所 / 服务地区
        private String PARTY;       // 组织名称
        /**
         * MY is text, so a check for the user's own entry compares with equals("1") rather than
         * parsing.
         */
        private String MY;          // 0:非自己的，1：自己的

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }

        public String getMY() {
            return MY;
        }

        public void setMY(String MY) {
            this.MY = MY;
        }

        /**
         * toString prints only five of the seven fields. PARTY and MY are left out, so logs will
         * not show the organisation or ownership.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "NAME='" + NAME + '\'' +
                    ", ID='" + ID + '\'' +
                    ", WORKTIME='" + WORKTIME + '\'' +
                    ", HEADPICURL='" + HEADPICURL + '\'' +
                    ", LOCATION='" + LOCATION + '\'' +
                    '}';
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getHEADPICURL() {
            return HEADPICURL;
        }

        public void setHEADPICURL(String HEADPICURL) {
            this.HEADPICURL = HEADPICURL;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }


    }
}
