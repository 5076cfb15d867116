/*
 * Holds one person's profile for both the view and edit screens, wrapped in BaseResult with a
 * single DataBean under data. DataBean has twenty-four string fields, each with one getter and one
 * setter. The empty values the class note warns about reach callers unchanged as null or empty
 * strings. No numeric or date conversion happens: POINTS, AGE and BIRTHDAY stay text.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 个人空间和编辑资料json解析
 */
public class PersonalTheHomepageResult extends BaseResult {


    /**
     * WORKTIME : (仅为党员信息有，如有请注意判断) 服务时长
     * PARTY : (仅为党员信息有) 党员编号
     * LOCATION : (仅为党员信息有) 注册地地区
     * SEX : (仅为党员信息有) 性别
     * POLITICALSTATUS : (仅为党员信息有) 政治面貌
     * PROFESSION : (仅为党员信息有) 职业
     * EDUCATION : (仅为党员信息有) 学历
     * SERVICEDOMAIN : (仅为党员信息有) 服务领域
     * SERVICEAREA : (仅为党员信息有) 服务地区
     * NATION : (仅为党员信息有) 国籍
     * STAR : (仅为党员信息有) 星座
     * AGE : (仅为党员信息有) 年龄
     * BIRTHDAY : (仅为党员信息有) 出生日期
     * ORIGIN : (仅为党员信息有) 籍贯
     * EMAIL : (仅为党员信息有) 邮箱
     * TEL : (仅为党员信息有) 手机
     * QQID : (仅为党员信息有) QQ号
     * BLOG : (仅为党员信息有) 博客
     * ADDRESS : (仅为党员信息有) 通信地址
     * INDUSTRYAREA : (仅为党员信息有) 行业领域
     * 注：以上这些都可能是空的，请注意判空
     */

    private DataBean data;

    /**
     * Returns null when the response carried no data. Every caller reading profile fields must
     * check this first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The first five fields are the ones the class note does not mark as member-only. The
         * remaining nineteen may all be absent.
         */
        private String HEADPICTURE; // 头像
        private String NAME;        // 姓名
        private String PHONENUM;    // 电话号码
        /**
         * Points are a string, so adding or comparing them needs parsing. For example, as text
         * "100" sorts before "99".
         */
        private String POINTS;      // 积分
        /**
         * The value is an opaque string with no unit attached, and the class itself does nothing
         * with it.
         */
        private String WORKTIME;    // 工作时间
        private String PARTY;       // 党员编号
        private String LOCATION;    // 注册地地区
        private String SEX;         // 性别
        private String POLITICALSTATUS; // 政治面貌
        private String PROFESSION;  // 职业
        private String EDUCATION;   // 学历
        private String SERVICEDOMAIN;// 服务领域
        private String SERVICEAREA; // 服务地区
        private String NATION;      // 国籍
        private String STAR;        // 星座
        /**
         * AGE and BIRTHDAY are stored separately and neither is derived from the other, so they
         * can disagree. An editor that changes BIRTHDAY must also set AGE if the two should match.
         */
        private String AGE;         // 年龄
        private String BIRTHDAY;    // 出生日期
        private String ORIGIN;      // 籍贯
        private String EMAIL;       // 邮箱
        /**
         * TEL and PHONENUM are independent fields, and nothing copies one into the other.
         */
        private String TEL;         // 手机
        private String QQID;        // QQ号
        private String BLOG;        // 博客
        private String ADDRESS;     // 通讯地址
        private String INDUSTRYAREA;// 行业领域

        /**
         * The accessors come in a different order from the fields, with PARTY and SEX first. The
         * order has no effect.
         */
        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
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

        public String getPHONENUM() {
            return PHONENUM;
        }

        public void setPHONENUM(String PHONENUM) {
            this.PHONENUM = PHONENUM;
        }

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        /**
         * Returns WORKTIME as stored. A caller showing hours must treat it as text that may be
         * null for non-member profiles.
         */
        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getPOLITICALSTATUS() {
            return POLITICALSTATUS;
        }

        public void setPOLITICALSTATUS(String POLITICALSTATUS) {
            this.POLITICALSTATUS = POLITICALSTATUS;
        }

        public String getPROFESSION() {
            return PROFESSION;
        }

        public void setPROFESSION(String PROFESSION) {
            this.PROFESSION = PROFESSION;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public String getSERVICEDOMAIN() {
            return SERVICEDOMAIN;
        }

        public void setSERVICEDOMAIN(String SERVICEDOMAIN) {
            this.SERVICEDOMAIN = SERVICEDOMAIN;
        }

        public String getSERVICEAREA() {
            return SERVICEAREA;
        }

        public void setSERVICEAREA(String SERVICEAREA) {
            this.SERVICEAREA = SERVICEAREA;
        }

        public String getNATION() {
            return NATION;
        }

        public void setNATION(String NATION) {
            this.NATION = NATION;
        }

        public String getSTAR() {
            return STAR;
        }

        public void setSTAR(String STAR) {
            this.STAR = STAR;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        /**
         * The contact fields (EMAIL, TEL, QQID, BLOG, ADDRESS) are not validated here. An edit
         * screen that writes them through these setters must check their format itself.
         */
        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getQQID() {
            return QQID;
        }

        public void setQQID(String QQID) {
            this.QQID = QQID;
        }

        public String getBLOG() {
            return BLOG;
        }

        public void setBLOG(String BLOG) {
            this.BLOG = BLOG;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getINDUSTRYAREA() {
            return INDUSTRYAREA;
        }

        public void setINDUSTRYAREA(String INDUSTRYAREA) {
            this.INDUSTRYAREA = INDUSTRYAREA;
        }
    }
}
