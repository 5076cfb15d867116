/*
 * Holds a list of redemption records, each pairing a volunteer with a redeemed item, wrapped in
 * BaseResult with the list under data. Each entry is nine strings with plain accessors. None is
 * parsed or checked, so points, times and refund state reach callers as raw text, and missing keys
 * stay null.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

public class RecordResult extends BaseResult {

    /**
     * Stays null until set, so callers must null-check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ID;              // 兑换ID
        private String VOLNAME;         // 志愿者名字
        private String STORENAME;       // 商品名称
        private String PHONENUM;        // 志愿者电话号码
        /**
         * The refund state is stored as whatever text arrives. The code defines no set of valid
         * states.
         */
        private String FALLBACK;        // 退款状态
        private String ORDERNUM;        // 订单号
        private String CREATETIME;      // 创建时间
        /**
         * OVERTIME, like CREATETIME, is raw text with no format or time zone attached.
         */
        private String OVERTIME;        // 商品超时提醒
        /**
         * Points are text, so totalling them across records means parsing each entry and handling
         * null.
         */
        private String POINTS;          // 消耗积分

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getPOINTS() {
            return POINTS;
        }

        public void setPOINTS(String POINTS) {
            this.POINTS = POINTS;
        }

        public String getVOLNAME() {
            return VOLNAME;
        }

        public void setVOLNAME(String VOLNAME) {
            this.VOLNAME = VOLNAME;
        }

        public String getPHONENUM() {
            return PHONENUM;
        }

        public void setPHONENUM(String PHONENUM) {
            this.PHONENUM = PHONENUM;
        }

        public String getSTORENAME() {
            return STORENAME;
        }

        public void setSTORENAME(String STORENAME) {
            this.STORENAME = STORENAME;
        }

        public String getFALLBACK() {
            return FALLBACK;
        }

        public void setFALLBACK(String FALLBACK) {
            this.FALLBACK = FALLBACK;
        }

        public String getOVERTIME() {
            return OVERTIME;
        }

        public void setOVERTIME(String OVERTIME) {
            this.OVERTIME = OVERTIME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
