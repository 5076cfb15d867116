/*
 * Binds BaseView to BaseResult with no further methods, so replies arrive only through the
 * callbacks BaseView declares.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;

public interface MyInfoView extends BaseView<BaseResult> {
}
