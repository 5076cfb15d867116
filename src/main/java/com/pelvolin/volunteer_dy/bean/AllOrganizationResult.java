package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 全部明星组织
 */
public class AllOrganizationResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String NAME;
        private String ID;
        private String WORKTIME;
        private String HEADPICURL;
        private String LOCATION;
        private String PARTY;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }

        public String getHEADPICURL() {
            return HEADPICURL;
        }

        public void setHEADPICURL(String HEADPICURL) {
            this.HEADPICURL = HEADPICURL;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }
    }
}
