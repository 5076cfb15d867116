/*
 * Binds BaseView to BaseResult and adds two video callbacks. Note the types: getVideoResult takes
 * a VideoResultInfo, while getVideoList takes a VideoResult.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.bean.VideoResultInfo;

public interface VideoResultView extends BaseView<BaseResult> {
    void getVideoResult(VideoResultInfo result);

    void getVideoList(VideoResult result);
}
