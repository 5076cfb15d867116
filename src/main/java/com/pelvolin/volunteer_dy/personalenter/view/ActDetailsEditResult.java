/*
 * Carries an activity-edit response: the BaseResult fields it inherits, plus one DataBean whose
 * activity fields are all Strings with plain getters and setters. Code holding a result gets the
 * bean with getData and then reads its values through the bean's getters.
 * MyListingView.actEditDetails is the callback that receives this type. No field is checked or
 * converted, so empty, null or malformed values pass through unchanged.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class ActDetailsEditResult extends BaseResult {


    /**
     * Stays null until setData is called, so callers of getData must handle null. getData returns
     * this same reference, so edits made through it change this result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * As a static nested class, a DataBean can be built on its own and passed to setData without
     * an enclosing result.
     */
    public static class DataBean {
        private String ABSTRACT;
        private String NAME;
        private String PICTURE;
        private String PLACE;
        private String CATEGORY;
        private String OWNER;
        /**
         * Every field here is a String, including counts and times such as this one, BEGINTIME and
         * ENDTIME. Any parsing into numbers or dates is left to callers.
         */
        private String LIMITNUM;
        private String REWARD;
        private String STATE;
        private String ACTIVITYSTATE;
        private String DETAIL;
        private String LOCATION;
        private String LOCATOINJW;
        private String BEGINTIME;
        private String ENDTIME;
        private String POINTRULE;

        /**
         * This getter and its setter come before the PROPOSE field they use, which Java allows for
         * fields declared later in the class.
         */
        public String getPROPOSE() {
            return PROPOSE;
        }

        public void setPROPOSE(String PROPOSE) {
            this.PROPOSE = PROPOSE;
        }

        private String PROPOSE;
        private String LIMITTIME;

        public String getLIMITTIME() {
            return LIMITTIME;
        }

        public void setLIMITTIME(String LIMITTIME) {
            this.LIMITTIME = LIMITTIME;
        }

        /**
         * Builds the text by string concatenation, so a null field shows as null, or as 'null' for
         * quoted fields. LIMITNUM is the only field printed without quotes: a LIMITNUM of 20 and a
         * NAME of Run give LIMITNUM=20 and NAME='Run'. PROPOSE and LIMITTIME are not part of the
         * output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ABSTRACT='" + ABSTRACT + '\'' +
                    ", NAME='" + NAME + '\'' +
                    ", PICTURE='" + PICTURE + '\'' +
                    ", PLACE='" + PLACE + '\'' +
                    ", CATEGORY='" + CATEGORY + '\'' +
                    ", OWNER='" + OWNER + '\'' +
                    ", LIMITNUM=" + LIMITNUM +
                    ", REWARD='" + REWARD + '\'' +
                    ", STATE='" + STATE + '\'' +
                    ", ACTIVITYSTATE='" + ACTIVITYSTATE + '\'' +
                    ", DETAIL='" + DETAIL + '\'' +
                    ", LOCATION='" + LOCATION + '\'' +
                    ", LOCATOINJW='" + LOCATOINJW + '\'' +
                    ", BEGINTIME='" + BEGINTIME + '\'' +
                    ", ENDTIME='" + ENDTIME + '\'' +
                    ", POINTRULE='" + POINTRULE + '\'' +
                    '}';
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
    }
}
