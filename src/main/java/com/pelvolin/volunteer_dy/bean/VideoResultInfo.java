/*
 * Holds the detail of one video: a single DataBean with its NAME, a RESOURCE_URL and a DETAIL
 * text, all strings and all null until set.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 视频详情
 */
public class VideoResultInfo extends BaseResult {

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
         * This has the same field name as in VideoResult.DataBean.HeaderlistBean, but the two
         * classes share no type, so a value moves between them only by copying.
         */
        private String RESOURCE_URL;
        private String DETAIL;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getRESOURCE_URL() {
            return RESOURCE_URL;
        }

        public void setRESOURCE_URL(String RESOURCE_URL) {
            this.RESOURCE_URL = RESOURCE_URL;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }
    }
}
