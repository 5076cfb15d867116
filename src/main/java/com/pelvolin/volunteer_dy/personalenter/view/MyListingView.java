/*
 * Binds BaseView to BaseResult and adds ten typed callbacks: types, image post, activity and
 * organization lists, read and edit forms of both activity and organization details, insure data
 * and train lists.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;

public interface MyListingView extends BaseView<BaseResult> {
    void getTypeMethod(TypeResult result);

    void postImage(ImageResult result);

    void getActList(ActListResult result);

    void getOrgList(OrgListResult result);

    void orgDetails(OrgDetailsResult result);

    void orgEditDetails(OrgDetailsEditResult result);

    void actDetails(ActDetailsResult result);

    /**
     * Receives the ActDetailsEditResult from this package, whose DataBean holds every field as a
     * String. actDetails, by contrast, takes ActDetailsResult from the bean package.
     */
    void actEditDetails(ActDetailsEditResult result);
    void getInsure(InsureResult result);

    void getTrainList(TrainListResult result);
}
