/*
 * Binds BaseView to BaseResult and adds two typed callbacks: one receives a RecordResult and the
 * other a StoreResult.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.RecordResult;
import com.pelvolin.volunteer_dy.bean.StoreResult;

public interface MyInteralView extends BaseView<BaseResult> {
    void getRecordRequest(RecordResult result);

    void getStoreResult(StoreResult result);
}
