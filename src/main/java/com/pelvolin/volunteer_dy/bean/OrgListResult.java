/*
 * Holds a list of organisations together with its own message and result strings. It does not
 * extend BaseResult, so those two fields are declared here. Each DataBean entry is ten strings
 * with plain accessors and no checks. A missing list stays null, so callers must tell that apart
 * from an empty list.
 */
package com.pelvolin.volunteer_dy.bean;

import java.util.List;

/**
 * 志愿组织列表
 */
public class OrgListResult {

    private String message;
    private String result;
    /**
     * Stays null until set. Callers must null-check before iterating, because an empty list and a
     * missing one are different cases.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * REGPLACE : 注册地址
         * REGTIME : 注册时间
         * LOGOURL : 服务组织logo路径
         * AID : 组织id
         * NAME : 组织名称
         * OWN : 否：不是自己创建；是自己创建
         * STATES : 申请中、通过
         */

        private String REGPLACE;
        private String REGTIME;
        private String LOGOURL;
        private String AID;
        private String NAME;
        /**
         * OWN and ISMY are stored independently and nothing here keeps them consistent, so a
         * caller should rely on only one of them.
         */
        private String OWN;
        private String STATES;

        /**
         * Both flags are strings and must be compared with equals. This ISPM takes 0 and 1, while
         * the ISPM in OrgDetailsResult lists 1 and 2, so the same name carries different codes in
         * the two classes.
         */
        private String ISPM;                //0:志愿服务，1：党建工作
        private String ISMY;                //0:别人的组织，1：我的服务组织
        /**
         * PARTY has no note in this class, and its accessors simply store and return the value.
         */
        private String PARTY;
        
        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }

        public String getISMY() {
            return ISMY;
        }

        public void setISMY(String ISMY) {
            this.ISMY = ISMY;
        }

        public String getREGPLACE() {
            return REGPLACE;
        }

        public void setREGPLACE(String REGPLACE) {
            this.REGPLACE = REGPLACE;
        }

        public String getISPM() {
            return ISPM;
        }

        public void setISPM(String ISPM) {
            this.ISPM = ISPM;
        }

        public String getAID() {
            return AID;
        }

        public void setAID(String AID) {
            this.AID = AID;
        }

        public String getLOGOURL() {
            return LOGOURL;
        }

        public void setLOGOURL(String LOGOURL) {
            this.LOGOURL = LOGOURL;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getREGTIME() {
            return REGTIME;
        }

        public void setREGTIME(String REGTIME) {
            this.REGTIME = REGTIME;
        }

        public String getSTATES() {
            return STATES;
        }

        public void setSTATES(String STATES) {
            this.STATES = STATES;
        }

        public String getOWN() {
            return OWN;
        }

        public void setOWN(String OWN) {
            this.OWN = OWN;
        }

    }
}
