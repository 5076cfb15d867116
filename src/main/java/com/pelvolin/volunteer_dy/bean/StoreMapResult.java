/*
 * Holds the store map response: a BaseResult carrying a list of DataBean markers, each with an ID,
 * a NAME and a position.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 爱心商家地图
 */
public class StoreMapResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so a marker can be put into an Intent extra or a Bundle as it is.
     */
    public static class DataBean implements Serializable {

        private String ID;
        private String NAME;
        /**
         * LATITUDE and LONGITUDE are strings; a caller must parse them, e.g. with
         * Double.parseDouble, before placing a marker, and must handle a null or malformed value.
         */
        private String LATITUDE;
        private String LONGITUDE;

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

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }
    }
}
