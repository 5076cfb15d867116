/*
 * Declares one callback receiving a StoreMapResult and extends BaseView without a type argument.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.StoreMapResult;

public interface StoreView extends BaseView{
    void getStoreResult(StoreMapResult result);
}
