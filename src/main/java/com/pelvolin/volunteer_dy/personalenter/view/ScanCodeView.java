/*
 * Declares a callback for a scan outcome delivered as a plain BaseResult and another for a
 * QRCodeResult, over a raw BaseView.
 */
package com.pelvolin.volunteer_dy.personalenter.view;

import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.QRCodeResult;

public interface ScanCodeView extends BaseView {

    void getScanCode(BaseResult result);
    void getSubQRcode(QRCodeResult result);
}
