/*
 * Shows the group owner's code for one activity. onCreate reads PID and method, sets the texts,
 * shows the HUD and starts a single location request. The first fix triggers
 * QRCodePresenter.getScanCode with pid, method and the position. The presenter replies through
 * getSubQRcode or showError, and these are the only two places that take the HUD down. The
 * returned string is turned into a bitmap on the device.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.QRCodeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.QRCodePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ScanCodeView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * Group owner's sign-in ("start") / sign-out ("end") code for activity PID: once the position is
 * known it asks the server for the code and shows it as a QR image for volunteers to scan (ScanAct).
 */
@RequiresPresenter(QRCodePresenter.class)
public class ScanCodeActivity extends BasePresentActivity<QRCodePresenter> implements ScanCodeView {
    public static final String TAG = ScanCodeActivity.class.getName();
    public static final String KEY_PID = "PID";
    /**
     * Any value other than "start" counts as sign-out for the title and hint, e.g. "end" shows
     * 签退二维码, and the raw value is still sent to the server unchanged.
     */
    public static final String KEY_METHOD = "method";

    XHeader top;
    ImageView codeImage;
    TextView codeHint;
    private String pid = "";
    private String method = "start";
    /**
     * Guards against repeat callbacks: it is set before the request, so a second fix sends
     * nothing, even one that arrives while the first request is pending.
     */
    private boolean requested = false;
    private LocationClient mLocClient;
    private BDLocationListener mLocListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation loc) {
            // The code is asked for once, with the first fix.
            if (loc != null && !requested) {
                requested = true;
                // Built the same way as ScanAct's coordinates, so both sides of a scan send
                // positions in one format.
                String coordinates = loc.getLatitude() + "," + loc.getLongitude();
                getPresenter().getScanCode(pid, method, coordinates, TAG);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        top = (XHeader) findViewById(R.id.top);
        codeImage = (ImageView) findViewById(R.id.code_image);
        codeHint = (TextView) findViewById(R.id.code_hint);
        if (hasExtra(KEY_PID)) {
            pid = getIntent().getStringExtra(KEY_PID);
        }
        if (hasExtra(KEY_METHOD)) {
            method = getIntent().getStringExtra(KEY_METHOD);
        }
        boolean start = "start".equals(method);
        top.setTitle(start ? "签到二维码" : "签退二维码");
        top.setLeftAsBack(R.drawable.back);
        codeHint.setText(start ? "请志愿者扫描二维码签到" : "请志愿者扫描二维码签退");
        showHUD();
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(mLocListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Same options as ScanAct: Baidu latitude and longitude and a single fix.
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps a fix that arrives after the activity closes from calling the
        // presenter.
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(mLocListener);
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    /**
     * Unused by this screen; results of submitted scans go to ScanAct.
     */
    @Override
    public void getScanCode(BaseResult data) {

    }

    /**
     * data is the code content; it is drawn as a QR image.
     */
    @Override
    public void getSubQRcode(QRCodeResult data) {
        dismissHUD();
        if (data != null) {
            // When isError reports true for data.getResult(), data.getData() is encoded; otherwise
            // the server message is toasted and no image is set.
            if (isError(data.getResult())) {
                // The QR side is three quarters of the screen width: e.g. a 1080 px wide screen
                // gives 810 px, and integer division truncates, so 1081 also gives 810.
                int size = getResources().getDisplayMetrics().widthPixels * 3 / 4;
                codeImage.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(data.getData(), size));
            } else {
                showToast(data.getMessage());
            }
        }
    }
}
