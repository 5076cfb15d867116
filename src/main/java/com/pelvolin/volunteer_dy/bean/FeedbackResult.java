package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 意见反馈
 */
public class FeedbackResult extends BaseResult {
}
