/*
 * Declares three member callbacks for an organization over a raw BaseView. The approve-or-refuse
 * outcome carries only a BaseResult, while both lists have their own result types.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;

public interface OrgListView extends BaseView{


    //待审核列表
    void getOrgWaitReviewList(OrgWaitReviewListResult result);
    //通过或拒绝申请
    void getAgreeApply(BaseResult result);
    //所有已加入列表
    void getOrgMemberList(OrgMemberListResult result);
}
