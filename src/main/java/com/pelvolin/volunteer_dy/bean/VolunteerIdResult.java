/*
 * Holds the data shown on a volunteer card: one DataBean with identity and registration fields,
 * null until setData runs.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 志愿者证
 */
public class VolunteerIdResult extends BaseResult {

    /**
     * A single object, not a list; getData returns null until it is set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field is a plain string, GENDER and the dates included, so nothing checks its
         * format here and the values are shown as given unless a caller formats them.
         */
        private String NAME;
        private String GENDER;
        private String REGPLACE;
        /**
         * REGDATE and WORKTIME must be parsed before any comparison or arithmetic; a null or
         * malformed value would make that parsing fail.
         */
        private String REGDATE;
        private String REGNUM;
        private String WORKTIME;
        private String XJZYZBH;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getGENDER() {
            return GENDER;
        }

        public void setGENDER(String GENDER) {
            this.GENDER = GENDER;
        }

        public String getREGPLACE() {
            return REGPLACE;
        }

        public void setREGPLACE(String REGPLACE) {
            this.REGPLACE = REGPLACE;
        }

        public String getREGDATE() {
            return REGDATE;
        }

        public void setREGDATE(String REGDATE) {
            this.REGDATE = REGDATE;
        }

        public String getREGNUM() {
            return REGNUM;
        }

        public void setREGNUM(String REGNUM) {
            this.REGNUM = REGNUM;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getXJZYZBH() {
            return XJZYZBH;
        }

        public void setXJZYZBH(String XJZYZBH) {
            this.XJZYZBH = XJZYZBH;
        }
    }
}
