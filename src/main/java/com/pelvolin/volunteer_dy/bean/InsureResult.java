/*
 * Carries one data object holding an insurance message and a status, both strings.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 保险提示
 */
public class InsureResult extends BaseResult {

    /**
     * Null if absent; read the message and status only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String INSURANCEMSG;
        /**
         * A status string; TextUtils.equals treats a null status as not matching instead of
         * throwing.
         */
        private String INSURANCESTATUS;

        public String getINSURANCEMSG() {
            return INSURANCEMSG;
        }

        public void setINSURANCEMSG(String INSURANCEMSG) {
            this.INSURANCEMSG = INSURANCEMSG;
        }

        public String getINSURANCESTATUS() {
            return INSURANCESTATUS;
        }

        public void setINSURANCESTATUS(String INSURANCESTATUS) {
            this.INSURANCESTATUS = INSURANCESTATUS;
        }
    }
}
