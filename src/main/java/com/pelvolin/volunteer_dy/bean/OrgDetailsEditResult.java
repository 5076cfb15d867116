/*
 * Carries the single organisation record that an edit screen reads, extending BaseResult with one
 * DataBean under data. DataBean is a plain holder of eleven string fields, each with a getter and
 * setter that store and return the same reference. Any field the input lacks stays null, so
 * callers must check before use. Nothing is validated, trimmed or converted here.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 志愿组织编辑页面json解析
 */
public class OrgDetailsEditResult extends BaseResult {

    /**
     * Stays null until setData runs or a parser fills it. getData does not create an empty
     * DataBean, so callers must null-check before reading fields.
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
        private String LOGOURL;
        private String NAME;
        /**
         * Registration time is kept as raw text with no format enforced, so parsing and display
         * formatting are left to the caller.
         */
        private String REGTIME;
        private String REGPLACE;
        private String STATE;
        private String OWNER;
        private String PARTYORG;//组织名称
        private String PHONE;
        private String SERVICEDOMAIN;
        /**
         * The summary text is stored exactly as given, with no length limit, so a long value
         * reaches the screen unchanged.
         */
        private String ABSTRACT;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getREGPLACE() {
            return REGPLACE;
        }

        public void setREGPLACE(String REGPLACE) {
            this.REGPLACE = REGPLACE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getSERVICEDOMAIN() {
            return SERVICEDOMAIN;
        }

        public void setSERVICEDOMAIN(String SERVICEDOMAIN) {
            this.SERVICEDOMAIN = SERVICEDOMAIN;
        }

        public String getABSTRACT() {
            return ABSTRACT;
        }

        public void setABSTRACT(String ABSTRACT) {
            this.ABSTRACT = ABSTRACT;
        }

        /**
         * The PARTYORG accessors sit after the others but follow the same store-and-return
         * pattern, and nothing links PARTYORG to NAME.
         */
        public String getPARTYORG() {
            return PARTYORG;
        }

        public void  setPARTYORG(String PARTYORG) {
            this.PARTYORG = PARTYORG;
        }
    }
}
