/*
 * Response whose data is a list of activity summaries, one DataBean per item. Each summary keeps
 * twelve String fields, ID among them, so any parsing is left to the caller. STATE, ACTIVITYSTATE
 * and STATUS are three separate values that are stored side by side and never combined here.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

public class ActListResult extends BaseResult {


    /**
     * Null when never set. Callers should check it for both null and empty before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference and does not copy it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so list items can be created on their own. Its accessors only store and
     * return fields.
     */
    public static class DataBean {
        private String ID;
        private String NAME;
        private String OWNER;
        private String LIMITTIME;
        private String LIMITNUM;
        private String STATE;
        private String ACTIVITYSTATE;
        private String LOCATION;
        private String PICTURE;
        /**
         * Stored as text, like every field in this bean. No value is checked here.
         */
        private String ISMY;
        private String BEGINTIME;
        private String STATUS;

        public String getBEGINTIME() {
            return BEGINTIME;
        }

        public void setBEGINTIME(String BEGINTIME) {
            this.BEGINTIME = BEGINTIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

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

        public String getOWNER() {
            return OWNER;
        }

        public void setOWNER(String OWNER) {
            this.OWNER = OWNER;
        }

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

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
        }

        public String getISMY() {
            return ISMY;
        }

        public void setISMY(String ISMY) {
            this.ISMY = ISMY;
        }
    }
}
