/*
 * Response with one profile under data, kept as five String fields, so points and level are parsed
 * by the caller.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class MyInfoResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with plain accessors. Fields that are never set read back as null.
     */
    public static class DataBean {
        private String NAME;
        private String POINTS;
        private String LEVEL;
        private String HEADPICTURE;
        private String PARTY;

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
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

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }
    }
}
