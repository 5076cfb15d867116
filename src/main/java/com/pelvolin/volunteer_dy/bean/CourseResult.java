/*
 * Lists volunteer history entries, each row holding NAME, BEGINTIME and WORKTIME as strings.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 志愿历程
 */
public class CourseResult extends BaseResult {

    /**
     * Null when the answer has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String NAME;
        private String BEGINTIME;
        /**
         * A string, so adding up work time means parsing each value; a null or non-numeric one
         * makes Double.parseDouble throw.
         */
        private String WORKTIME;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getBEGINTIME() {
            return BEGINTIME;
        }

        public void setBEGINTIME(String BEGINTIME) {
            this.BEGINTIME = BEGINTIME;
        }

        public String getWORKTIME() {
            return WORKTIME;
        }

        public void setWORKTIME(String WORKTIME) {
            this.WORKTIME = WORKTIME;
        }
    }
}
