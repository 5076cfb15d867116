package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

import java.util.List;

/**
 * 志愿历程. No caller reads a DataBean property, so DataBean is empty.
 */
public class CourseResult extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
