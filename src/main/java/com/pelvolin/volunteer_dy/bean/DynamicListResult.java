/*
 * Splits one answer into two lists under data: header rows feed the banner and list rows the
 * article feed. Each row is keyed by ID with a TOPIC and PICURL, and list rows add CREATETIME.
 * Both lists are reached through getData(), so a missing data object must be checked first.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 动态列表: data.header is the banner, data.list the articles.
 */
public class DynamicListResult extends BaseResult {

    /**
     * Null if the answer has no data object; getHeader and getList then cannot be reached.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either list may be null independently of the other, so check each before use.
         */
        private List<HeaderBean> header;
        private List<ListBean> list;

        public List<HeaderBean> getHeader() {
            return header;
        }

        public void setHeader(List<HeaderBean> header) {
            this.header = header;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A banner row differs from ListBean only in having no CREATETIME.
         */
        public static class HeaderBean {

            private String ID;
            private String TOPIC;
            /**
             * The image address as sent; no base URL is added here.
             */
            private String PICURL;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getTOPIC() {
                return TOPIC;
            }

            public void setTOPIC(String TOPIC) {
                this.TOPIC = TOPIC;
            }

            public String getPICURL() {
                return PICURL;
            }

            public void setPICURL(String PICURL) {
                this.PICURL = PICURL;
            }
        }

        public static class ListBean {

            private String ID;
            private String TOPIC;
            /**
             * Kept as the server's string; no parsing or time-zone handling happens in this class.
             */
            private String CREATETIME;
            private String PICURL;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getTOPIC() {
                return TOPIC;
            }

            public void setTOPIC(String TOPIC) {
                this.TOPIC = TOPIC;
            }

            public String getCREATETIME() {
                return CREATETIME;
            }

            public void setCREATETIME(String CREATETIME) {
                this.CREATETIME = CREATETIME;
            }

            public String getPICURL() {
                return PICURL;
            }

            public void setPICURL(String PICURL) {
                this.PICURL = PICURL;
            }
        }
    }
}
