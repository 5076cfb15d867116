/*
 * Holds one merchant's details as strings in a single data object, which is null when the answer
 * carries none.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 爱心商家详情
 */
public class StoreDetailsResult extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every field starts null and changes only through its setter; none is trimmed or checked
         * here.
         */
        private String NAME;
        private String CREATETIME;
        /**
         * Kept as text, so leading zeros and separators survive, e.g. for Uri.parse("tel:" +
         * getTEL()).
         */
        private String TEL;
        private String ADDRESS;
        /**
         * FWYXTIME and FWCN are plain strings passed on as sent; no parsing happens in this class.
         */
        private String FWYXTIME;
        private String FWCN;
        /**
         * A string of any length; its content is not checked here.
         */
        private String DESCRIBE;
        /**
         * The image address as sent; no base URL is added here.
         */
        private String LOGO;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getFWYXTIME() {
            return FWYXTIME;
        }

        public void setFWYXTIME(String FWYXTIME) {
            this.FWYXTIME = FWYXTIME;
        }

        public String getFWCN() {
            return FWCN;
        }

        public void setFWCN(String FWCN) {
            this.FWCN = FWCN;
        }

        public String getDESCRIBE() {
            return DESCRIBE;
        }

        public void setDESCRIBE(String DESCRIBE) {
            this.DESCRIBE = DESCRIBE;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }
    }
}
