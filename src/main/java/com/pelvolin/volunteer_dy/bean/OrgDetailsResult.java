/*
 * Holds the detail record for one organisation, wrapped in BaseResult with a single DataBean under
 * data. DataBean has seventeen string fields, each with one getter and one setter. Nothing is
 * parsed, checked or derived. Counts such as ACTIVITYCOUNT arrive as text, and any field absent
 * from the input stays null.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 组织详情json解析
 */
public class OrgDetailsResult extends BaseResult {

    /**
     * Stays null until set. getData returns the reference as is, so a response without data leaves
     * callers holding null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String PARTY;           // 组织名称
        private String ID;              // 组织id
        private String LOGOURL;         // 服务组织logo路径
        private String NAME;            // 组织名称
        private String REGTIME;         // 注册时间
        private String REGPLACE;        // 所在中心
        /**
         * STATE and TYPE are free text with no allowed set defined here, so a caller that branches
         * on them must handle unexpected values.
         */
        private String STATE;           // 服务组织状态
        private String TYPE;            // 服务组织类型
        private String OWNER;           // 负责人
        private String PHONE;           // 负责人联系方式
        private String SERVICEDOMAIN;   // 服务领域
        private String ABSTRACT;        // 志愿组织简介

        /**
         * ISPM is a string, so a caller testing the type must compare with "1" or "2" using equals
         * rather than as ints. Any other value fits neither listed type.
         */
        private String ISPM;            //类型1:社区服务组织(ORG类型)2:员工之家(X类型)
        /**
         * HonoTime is the only mixed-case field. Its setter assigns without "this." and works only
         * because the parameter is the lowercase honoTime. Renaming the parameter to HonoTime
         * would make the assignment set the parameter to itself and leave the field unchanged.
         */
        private String HonoTime;        //创建时间
        /**
         * The three counts are strings, so comparison needs parsing first. For example, as text
         * "12" sorts before "3", but as numbers 12 is greater than 3.
         */
        private String ACTIVITYCOUNT;   //活动数目
        private String NUMBERCOUNT;     //志愿者人数
        private String CHECKCOUNT;      //认证人数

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

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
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

        public String getISPM() {
            return ISPM;
        }

        public void setISPM(String ISPM) {
            this.ISPM = ISPM;
        }

        /**
         * The getter and setter for HonoTime keep the field's mixed-case name, so they read
         * getHonoTime and setHonoTime, unlike the all-caps accessors around them.
         */
        public String getHonoTime() {
            return HonoTime;
        }

        public void setHonoTime(String honoTime) {
            HonoTime = honoTime;
        }

        public String getACTIVITYCOUNT() {
            return ACTIVITYCOUNT;
        }

        public void setACTIVITYCOUNT(String ACTIVITYCOUNT) {
            this.ACTIVITYCOUNT = ACTIVITYCOUNT;
        }

        public String getNUMBERCOUNT() {
            return NUMBERCOUNT;
        }

        public void setNUMBERCOUNT(String NUMBERCOUNT) {
            this.NUMBERCOUNT = NUMBERCOUNT;
        }

        public String getCHECKCOUNT() {
            return CHECKCOUNT;
        }

        public void setCHECKCOUNT(String CHECKCOUNT) {
            this.CHECKCOUNT = CHECKCOUNT;
        }
    }
}
