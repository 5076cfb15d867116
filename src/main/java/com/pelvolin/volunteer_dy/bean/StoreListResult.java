/*
 * Holds the response of the store list: a BaseResult whose data is a list of DataBean rows, each
 * filled through its setters and read through its getters with no conversion.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 爱心商家列表
 */
public class StoreListResult extends BaseResult {

    /**
     * Stays null until setData is called, so callers must check getData for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store row; every field, LOGO included, is kept as the raw string it was given.
     */
    public static class DataBean {

        private String ID;
        private String NAME;
        private String FWYXTIME;
        private String ADDRESS;
        private String LOGO;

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

        public String getFWYXTIME() {
            return FWYXTIME;
        }

        public void setFWYXTIME(String FWYXTIME) {
            this.FWYXTIME = FWYXTIME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }
    }
}
