/*
 * Declares two statistics callbacks over a raw BaseView: one takes AllStatPresenterResult for the
 * personal case and one takes AllOrganizationResult for organizations.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.AllOrganizationResult;
import com.pelvolin.volunteer_dy.bean.AllStatPresenterResult;

public interface AllStatView extends BaseView{
    void getAllStatPersonal(AllStatPresenterResult result);

    void getAllStatOrganization(AllOrganizationResult result);
}
