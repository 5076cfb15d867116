/*
 * Holds the details of one service project, wrapped in BaseResult with a single DataBean under
 * data. DataBean has twenty-one string fields, each with one getter and one setter. Counts,
 * limits, times and rates are all text, so every numeric check a screen performs, such as whether
 * sign-ups are full, must parse first. Nothing here links STATE to ACTIVITYSTATE or validates any
 * value.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class ProjectInfoResult extends BaseResult {

    /**
     * Stays null until set. getData returns it directly, so callers must null-check before reading
     * the project.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 每一份请求中包含的数据
     */
    public static class DataBean {
        private String ID;          //服务项目id
        private String TYPE;        //类型   ORG或X
        private String NAME;        //服务项目名称
        /**
         * JOIN, READY and LIMITNUM are text. Checking whether a project is full means parsing
         * them: JOIN "20" and LIMITNUM "20" become equal only as ints, and nothing in this class
         * does that.
         */
        private String JOIN;        //参与人数
        private String READY;       //准备参与人数
        private String PICTURE;     //服务项目图片
        private String PLACE;       //服务项目地址
        private String CATEGORY;    //类别
        private String OWNER;       //负责人
        private String LIMITNUM;    //人数限制
        /**
         * The time limit is free text with no unit or format defined here.
         */
        private String LIMITTIME;   //时间限制
        private String REWARD;      //参与后奖励
        //服务项目状态   申请中 审核中 （审核）未通过 未开始 报名中 报名结束 已满额 隐藏 正在进行 已结束（除公益集市外  手动结束 时间结束）
        //已下架（公益集市使用 手动结束 时间结束）
        //work 公益集市在商品库存为0时，在status中显示为work  没有流程限制
        private String STATE;
        /**
         * ACTIVITYSTATE is stored separately from STATE, and nothing here keeps the two in step.
         */
        private String ACTIVITYSTATE;   //九个状态
        private String ABSTRACT;        //描述（列表）
        /**
         * ABSTRACT and DETAIL are independent strings. Neither is cut from the other, so a list
         * screen and a detail screen may show unrelated text.
         */
        private String DETAIL;          //描述（详情）
        private String LOCATION;        //举办地点
        private String BEGINTIME;       //开始时间
        private String ENDTIME;         //结束时间
        /**
         * The rule is kept as one string. This class does not split it, so any parts a caller
         * needs must be extracted there.
         */
        private String POINTRULE;       //志愿者类型：jrfw_服务时长(小时)：规则
        /**
         * Any conversion from hours to points happens outside this class and must parse this text
         * first. A null or non-numeric value would make that parse fail.
         */
        private String PROPORTION;      //每小时可兑换的积分

        public String getJOIN() {
            return JOIN;
        }

        public void setJOIN(String JOIN) {
            this.JOIN = JOIN;
        }

        public String getREADY() {
            return READY;
        }

        public void setREADY(String READY) {
            this.READY = READY;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
        }

        public String getPLACE() {
            return PLACE;
        }

        public void setPLACE(String PLACE) {
            this.PLACE = PLACE;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

        public String getLIMITNUM() {
            return LIMITNUM;
        }

        public void setLIMITNUM(String LIMITNUM) {
            this.LIMITNUM = LIMITNUM;
        }

        public String getLIMITTIME() {
            return LIMITTIME;
        }

        public void setLIMITTIME(String LIMITTIME) {
            this.LIMITTIME = LIMITTIME;
        }

        public String getREWARD() {
            return REWARD;
        }

        public void setREWARD(String REWARD) {
            this.REWARD = REWARD;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getACTIVITYSTATE() {
            return ACTIVITYSTATE;
        }

        public void setACTIVITYSTATE(String ACTIVITYSTATE) {
            this.ACTIVITYSTATE = ACTIVITYSTATE;
        }

        public String getABSTRACT() {
            return ABSTRACT;
        }

        public void setABSTRACT(String ABSTRACT) {
            this.ABSTRACT = ABSTRACT;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getBEGINTIME() {
            return BEGINTIME;
        }

        public void setBEGINTIME(String BEGINTIME) {
            this.BEGINTIME = BEGINTIME;
        }

        public String getENDTIME() {
            return ENDTIME;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
        }

        public String getPOINTRULE() {
            return POINTRULE;
        }

        public void setPOINTRULE(String POINTRULE) {
            this.POINTRULE = POINTRULE;
        }

        /**
         * The ID and TYPE accessors come last, but nothing depends on their order.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPROPORTION() {
            return PROPORTION;
        }

        public void setPROPORTION(String PROPORTION) {
            this.PROPORTION = PROPORTION;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
