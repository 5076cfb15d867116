package com.pelvolin.volunteer_dy.bean;

/**
 * 全部明星组织: the same rows as the volunteers' list.
 */
public class AllOrganizationResult extends AllStatPresenterResult {
}
