/*
 * Declares callbacks for a login reply and an image post reply. Its getLogin signature matches
 * ApkView's, so one class can implement both.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.LoginResult;

public interface EditPersonMessageView extends BaseView {
    void getLogin(LoginResult result);

    void postImage(ImageResult result);
}
