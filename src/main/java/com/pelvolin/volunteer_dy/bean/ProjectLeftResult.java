/*
 * Lists volunteer projects as rows of strings: identity, title, picture, owner, limits, place, the
 * MY flag and an activity state.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 志愿者项目列表
 */
public class ProjectLeftResult extends BaseResult {

    /**
     * Null when the answer has no list; check before handing it to an adapter.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * OrganizationCampaignResult inherits this row type unchanged, so a field added here appears
     * in both lists.
     */
    public static class DataBean {

        private String ID;
        private String NAME;
        /**
         * The image address as sent; no base URL is added here.
         */
        private String PICURL;
        private String OWNER;
        private String LIMITTIME;
        /**
         * LIMITTIME and LIMITNUM stay strings; a count needs Integer.parseInt, which throws
         * NumberFormatException on null or on non-digit text.
         */
        private String LIMITNUM;
        private String LOCATION;
        private String MY;
        /**
         * MY and ACTIVITYSTATE are flag strings; compare them with TextUtils.equals so a null
         * value fails to match instead of throwing.
         */
        private String ACTIVITYSTATE;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPICURL() {
            return PICURL;
        }

        public void setPICURL(String PICURL) {
            this.PICURL = PICURL;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getLIMITTIME() {
            return LIMITTIME;
        }

        public void setLIMITTIME(String LIMITTIME) {
            this.LIMITTIME = LIMITTIME;
        }

        public String getLIMITNUM() {
            return LIMITNUM;
        }

        public void setLIMITNUM(String LIMITNUM) {
            this.LIMITNUM = LIMITNUM;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getMY() {
            return MY;
        }

        public void setMY(String MY) {
            this.MY = MY;
        }

        public String getACTIVITYSTATE() {
            return ACTIVITYSTATE;
        }

        public void setACTIVITYSTATE(String ACTIVITYSTATE) {
            this.ACTIVITYSTATE = ACTIVITYSTATE;
        }
    }
}
