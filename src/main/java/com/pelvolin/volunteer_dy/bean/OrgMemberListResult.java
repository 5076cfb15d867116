/*
 * One row type serves two member lists, so a row carries the fields of both and some stay null in
 * either list.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 组织 / 活动成员列表. Avatar is HEADPICURL in one list and HEADPICTURE in the other.
 */
public class OrgMemberListResult extends BaseResult {

    /**
     * Null when the answer has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ID;
        private String NAME;
        /**
         * Fall back between the two avatar fields, e.g. getHEADPICURL() != null ? getHEADPICURL()
         * : getHEADPICTURE().
         */
        private String HEADPICURL;
        private String HEADPICTURE;
        /**
         * A string; parse it before adding up time, and guard against null.
         */
        private String WORKTIME;
        private String PARTY;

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

        public String getHEADPICURL() {
            return HEADPICURL;
        }

        public void setHEADPICURL(String HEADPICURL) {
            this.HEADPICURL = HEADPICURL;
        }

        public String getHEADPICTURE() {
            return HEADPICTURE;
        }

        public void setHEADPICTURE(String HEADPICTURE) {
            this.HEADPICTURE = HEADPICTURE;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }
    }
}
