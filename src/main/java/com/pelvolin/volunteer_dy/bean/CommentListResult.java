/*
 * Carries a list of comment rows, each holding the comment's id, author name, time, text, avatar
 * address and the PARTY and MY fields as strings.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 活动评论列表; MY is "1" for the user's own comment.
 */
public class CommentListResult extends BaseResult {

    /**
     * Null, not empty, when the answer has no list; check before iterating or handing it to an
     * adapter.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ID;
        private String VOLNAME;
        /**
         * Kept as the server's string; any date parsing is left to the caller.
         */
        private String CREATETIME;
        private String CONTENT;
        private String HEADPICURL;
        private String PARTY;
        /**
         * Test it as TextUtils.equals(getMY(), "1"), which is false for null as well as for any
         * other value.
         */
        private String MY;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getVOLNAME() {
            return VOLNAME;
        }

        public void setVOLNAME(String VOLNAME) {
            this.VOLNAME = VOLNAME;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getHEADPICURL() {
            return HEADPICURL;
        }

        public void setHEADPICURL(String HEADPICURL) {
            this.HEADPICURL = HEADPICURL;
        }

        public String getPARTY() {
            return PARTY;
        }

        public void setPARTY(String PARTY) {
            this.PARTY = PARTY;
        }

        public String getMY() {
            return MY;
        }

        public void setMY(String MY) {
            this.MY = MY;
        }
    }
}
