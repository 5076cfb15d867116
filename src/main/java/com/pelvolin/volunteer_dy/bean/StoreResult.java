/*
 * Holds the result of scanning a store: unlike the list and map results, data is a single DataBean
 * rather than a list, and it is null until setData runs.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 扫码商家; RESIDUAL is the remaining points.
 */
public class StoreResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String NAME;
        /**
         * Kept as a string like every other field, so any arithmetic on it needs parsing first.
         */
        private String RESIDUAL;
        private String LOGO;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRESIDUAL() {
            return RESIDUAL;
        }

        public void setRESIDUAL(String RESIDUAL) {
            this.RESIDUAL = RESIDUAL;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }
    }
}
