/*
 * Lists project points for the map, each row a Serializable set of strings: id, name, type and
 * packed coordinates.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 志愿者项目地图; LOCATIONJW is "lat,lng".
 */
public class ProjectRightResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so a row can travel in an Intent or Bundle; all its fields are Strings, which
     * serialize as they are.
     */
    public static class DataBean implements Serializable {

        private String ID;
        private String NAME;
        private String TYPE;
        /**
         * Split it on the comma and parse both halves, e.g. "30.5,114.3" gives latitude 30.5 and
         * longitude 114.3; a null or malformed value throws.
         */
        private String LOCATIONJW;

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

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getLOCATIONJW() {
            return LOCATIONJW;
        }

        public void setLOCATIONJW(String LOCATIONJW) {
            this.LOCATIONJW = LOCATIONJW;
        }
    }
}
