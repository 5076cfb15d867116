/*
 * Holds the training video page: data is one DataBean made of two independent lists of entries.
 * Entries of headerlist (HeaderlistBean) also carry a RESOURCE_URL, while those of list (ListBean)
 * stop at ID, NAME and PICURL.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 培训视频: data.headerlist is the banner, data.list the videos.
 */
public class VideoResult extends BaseResult {

    /**
     * Null until setData is called.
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
         * Neither list is created here; each stays null until its setter runs, so a caller must
         * check both separately, since one may be present without the other.
         */
        private List<HeaderlistBean> headerlist;
        private List<ListBean> list;

        public List<HeaderlistBean> getHeaderlist() {
            return headerlist;
        }

        public void setHeaderlist(List<HeaderlistBean> headerlist) {
            this.headerlist = headerlist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * PICURL and RESOURCE_URL are separate strings, so the picture shown and the resource
         * opened can differ.
         */
        public static class HeaderlistBean {

            private String ID;
            private String NAME;
            private String PICURL;
            private String RESOURCE_URL;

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

            public String getPICURL() {
                return PICURL;
            }

            public void setPICURL(String PICURL) {
                this.PICURL = PICURL;
            }

            public String getRESOURCE_URL() {
                return RESOURCE_URL;
            }

            public void setRESOURCE_URL(String RESOURCE_URL) {
                this.RESOURCE_URL = RESOURCE_URL;
            }
        }

        /**
         * Changing a field here also changes TrainListResult.DataBean, which extends this class
         * and adds nothing.
         */
        public static class ListBean {

            private String ID;
            private String NAME;
            private String PICURL;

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

            public String getPICURL() {
                return PICURL;
            }

            public void setPICURL(String PICURL) {
                this.PICURL = PICURL;
            }
        }
    }
}
