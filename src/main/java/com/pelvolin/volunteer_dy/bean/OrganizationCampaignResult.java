package com.pelvolin.volunteer_dy.bean;

/**
 * 组织的活动列表: the same rows as the projects' list.
 */
public class OrganizationCampaignResult extends ProjectLeftResult {
}
