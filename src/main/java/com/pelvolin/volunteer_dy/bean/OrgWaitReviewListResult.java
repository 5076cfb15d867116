/*
 * Holds the list of applicants waiting for review, wrapped in BaseResult with the list under data.
 * Each entry is six strings with plain accessors, and nothing checks or converts them, so a
 * missing key leaves null.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 待审核列表json
 */
public class OrgWaitReviewListResult extends BaseResult {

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
        /**
         * PARTY is filled only for some projects, so it is the field most likely to be null in an
         * entry.
         */
        private String PARTY;       //党员编号（仅为党员服务项目有）
        private String ID;          //志愿者ID
        private String HEADPICTURE; //志愿者头像路径
        private String NAME;        //志愿者名字
        private String WORKTIME;    //志愿者简介
        /**
         * Kept as raw text with no format enforced. Any ordering or date arithmetic needs parsing
         * by the caller.
         */
        private String BEGINTIME;   //提交报名时间

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getHEADPICTURE() {
            return HEADPICTURE;
        }

        public void setHEADPICTURE(String HEADPICTURE) {
            this.HEADPICTURE = HEADPICTURE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getBEGINTIME() {
            return BEGINTIME;
        }

        public void setBEGINTIME(String BEGINTIME) {
            this.BEGINTIME = BEGINTIME;
        }
    }
}
