/*
 * Response with a list of messages. Unlike most results here it does not extend BaseResult, so it
 * declares its own result field.
 */
package com.pelvolin.volunteer_dy.bean;

import java.util.List;

public class MyMessageResult {

    private List<DataBean> data;
    /**
     * Holds the result code as a String. Nothing here interprets it.
     */
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String NID;
        private String MSG;
        private String CREATETIME;
        private String SFCK;

        public String getSFCK() {
            return SFCK;
        }

        public void setSFCK(String SFCK) {
            this.SFCK = SFCK;
        }

        /**
         * Prints NID, MSG and CREATETIME but leaves out SFCK.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "NID='" + NID + '\'' +
                    ", MSG='" + MSG + '\'' +
                    ", CREATETIME='" + CREATETIME + '\'' +
                    '}';
        }

        public String getNID() {
            return NID;
        }

        public void setNID(String NID) {
            this.NID = NID;
        }

        public String getMSG() {
            return MSG;
        }

        public void setMSG(String MSG) {
            this.MSG = MSG;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }
    }
}
