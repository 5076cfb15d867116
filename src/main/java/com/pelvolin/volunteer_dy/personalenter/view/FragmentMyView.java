/*
 * Declares callbacks for info delivered as MyInfoResult and a header image delivered as
 * UserHeaderResult, on top of a raw BaseView.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.MyInfoResult;
import com.pelvolin.volunteer_dy.bean.UserHeaderResult;

public interface FragmentMyView extends BaseView {
    void getMyInfo(MyInfoResult result);

    void getImage(UserHeaderResult result);
}
