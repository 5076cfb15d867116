/*
 * Holds a list of training videos.
 */
package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 活动培训视频列表
 */
public class TrainListResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Adds nothing to VideoResult.DataBean.ListBean, so each row has the same ID, NAME and PICURL
     * fields.
     */
    public static class DataBean extends VideoResult.DataBean.ListBean {
    }
}
