/*
 * Sends scanned QR data to the server through ApiService and hands each reply or error message to
 * a ScanCodeView. onCreate registers two requests under TAKE_CODE and GET_CODE. postCode and
 * getScanCode store their arguments in fields and then start the matching id. Both requests share
 * pid, coordinates and tag.
 */
package com.pelvolin.volunteer_dy.personalenter.presenter;

import android.os.Bundle;

import com.pelvolin.volunteer_dy.api.ApiService;
import com.pelvolin.volunteer_dy.base.BasePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ScanCodeView;

public class QRCodePresenter extends BasePresenter<ScanCodeView> {
    private String pid;
    private String qrCode;
    private String coordinates;
    /**
     * Sent with each request and also used by onDestroy to cancel it, so only the tag from the
     * most recent postCode or getScanCode call gets cancelled.
     */
    private String tag;
    private static final int TAKE_CODE = 1;
    private static final int GET_CODE = 2;
    private String type;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The factory reads the fields when it runs, not when it is registered, so they must be
        // assigned before start is called.
        restartableFirst(TAKE_CODE, () -> ApiService.getInstance().getQRCode(pid, qrCode, coordinates,
                tag), (view, object) -> view.getScanCode(object)
                , (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });

        restartableFirst(GET_CODE, () ->
                        ApiService.getInstance().getScanCode(pid, type, coordinates,
                                tag), (view, object) -> view.getSubQRcode(object)
                , (view, throwable) -> {
                    String error = getError(throwable);
                    view.showError(error);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiService.getInstance().cancelRequest(tag);
    }

    public void postCode(String pid, String qrCode, String coordinates, String tag) {
        this.pid = pid;
        this.qrCode = qrCode;
        this.coordinates = coordinates;
        this.tag = tag;
        start(TAKE_CODE);
    }


    public void getScanCode(String pid, String type, String coordinates, String tag) {
        this.pid = pid;
        this.type = type;
        this.coordinates = coordinates;
        this.tag = tag;
        start(GET_CODE);
    }
}
