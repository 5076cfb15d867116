/*
 * Binds BaseView to BaseResult and adds callbacks for a left and a right project result, one
 * project's info and insure data. getInsure has the same signature as in MyListingView, so a class
 * implementing both needs only one such method.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;

public interface ProjectView extends BaseView<BaseResult>{
    void getLeftProject(ProjectLeftResult result);

    void getRightProject(ProjectRightResult result);

    void getProjectInfo(ProjectInfoResult result);

    void getInsure(InsureResult result);
}
