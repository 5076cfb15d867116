package com.pelvolin.volunteer_dy.bean;

/**
 * 全部明星志愿者: the same rows as the stars' list.
 */
public class AllStatPresenterResult extends StarResult {
}
