/*
 * Response holding the details of one activity under data, on top of whatever BaseResult carries.
 * Every DataBean field is a String, kept as text so that callers parse any numbers or times
 * themselves, except JOINLIST, whose element type is left open. Getter and setter names follow the
 * upper-case field names, and bean-based JSON mapping uses those names as property names, so a
 * field renamed here stops matching its key.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

public class ActDetailsResult extends BaseResult{

    /**
     * Null until set. Nothing in this class fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer ActDetailsResult instance.
     */
    public static class DataBean {
        private String NAME;
        private String PICTURE;
        private String PLACE;
        private String LOCATOINJW;
        private String BEGINTIME;
        private String CATEGORY;
        private String OWNER;
        private String ENDTIME;
        private String REWARD;
        private String STATE;
        private String ACTIVITYSTATE;
        private String ABSTRACT;
        private String DETAIL;
        private String PROPORTION;
        private String LIMITNUM;
        private String LIMITTIME;

        /**
         * A field that was never set reads back as null, not an empty string.
         */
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
        /**
         * List<?> lets any element type in, so a reader must cast each item. The field is declared
         * after some accessors, and that placement has no effect on behavior.
         */
        private List<?> JOINLIST;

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

        public String getLOCATOINJW() {
            return LOCATOINJW;
        }

        public void setLOCATOINJW(String LOCATOINJW) {
            this.LOCATOINJW = LOCATOINJW;
        }

        public String getBEGINTIME() {
            return BEGINTIME;
        }

        public void setBEGINTIME(String BEGINTIME) {
            this.BEGINTIME = BEGINTIME;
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

        public String getENDTIME() {
            return ENDTIME;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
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

        public String getPROPORTION() {
            return PROPORTION;
        }

        public void setPROPORTION(String PROPORTION) {
            this.PROPORTION = PROPORTION;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show in this bean.
         */
        public List<?> getJOINLIST() {
            return JOINLIST;
        }

        public void setJOINLIST(List<?> JOINLIST) {
            this.JOINLIST = JOINLIST;
        }
    }
}
