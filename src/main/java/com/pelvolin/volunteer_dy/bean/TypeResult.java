package com.pelvolin.volunteer_dy.bean;

import com.pelvolin.volunteer_dy.base.BaseResult;

/**
 * 活动类型. Nothing is read from it.
 */
public class TypeResult extends BaseResult {
}
