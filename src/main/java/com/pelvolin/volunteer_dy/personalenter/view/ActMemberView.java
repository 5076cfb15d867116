/*
 * Declares three callbacks for an implementing view over a raw BaseView. The user check carries
 * only a BaseResult, while activity images and the member list each have their own result type.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.ActImagesResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;

public interface ActMemberView extends BaseView{


    void getUserCheck(BaseResult result);

    void getActImages(ActImagesResult result);

    void getActMemberList(OrgMemberListResult result);
}
