/*
 * Response describing an app update under data, with four String fields and no logic of its own.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

public class ApkUpdateBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * FORCE and VERSIONNUM are kept as text, so any comparison or flag test is left to the caller.
     */
    public static class DataBean {

        private String DESCRIBE;
        private String DOWNLOADURL;
        private String FORCE;
        private String VERSIONNUM;

        public String getVERSIONNUM() {
            return VERSIONNUM;
        }

        public void setVERSIONNUM(String VERSIONNUM) {
            this.VERSIONNUM = VERSIONNUM;
        }

        public String getDESCRIBE() {
            return DESCRIBE;
        }

        public void setDESCRIBE(String DESCRIBE) {
            this.DESCRIBE = DESCRIBE;
        }

        public String getDOWNLOADURL() {
            return DOWNLOADURL;
        }

        public void setDOWNLOADURL(String DOWNLOADURL) {
            this.DOWNLOADURL = DOWNLOADURL;
        }

        public String getFORCE() {
            return FORCE;
        }

        public void setFORCE(String FORCE) {
            this.FORCE = FORCE;
        }
    }
}
