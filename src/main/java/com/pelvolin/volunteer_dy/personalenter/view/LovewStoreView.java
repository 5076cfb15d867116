/*
 * Declares callbacks for a store list and a single store's details, each typed to its own result
 * class, over a raw BaseView.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.StoreDetailsResult;
import com.pelvolin.volunteer_dy.bean.StoreListResult;

public interface LovewStoreView extends BaseView {
    void getStoreList(StoreListResult result);

    void getStoreDetails(StoreDetailsResult result);
}
