/*
 * Runs one scan-and-submit cycle. onCreate reads the activity id, attaches the scanner and starts
 * a single location request, and the location callback keeps the latest position in coordinates.
 * onStart and onStop open and release the camera together with decoding. A decoded code stops
 * decoding and goes to QRCodePresenter.postCode; the presenter answers through getScanCode or
 * showError, and only showError resumes decoding.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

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
 * Volunteer check-in / check-out: scans the code the group owner shows (ScanCodeActivity) and
 * submits it with the activity id ("articleID") and the current position.
 */
@RequiresPresenter(QRCodePresenter.class)
public class ScanAct extends BasePresentActivity<QRCodePresenter> implements QRCodeView.Delegate, ScanCodeView {
    public static final String TAG = ScanAct.class.getName();
    /**
     * Intent extra key for the activity id, which is sent as pid with each submission.
     */
    public static final String KEY_ARTICLE_ID = "articleID";

    XHeader top;
    ZXingView zxingview;
    CheckBox isOpen;
    private String pid = "";
    /**
     * Starts empty and is filled by the location callback, so a code scanned before the first fix
     * is submitted with the empty value.
     */
    private String coordinates = "";
    private LocationClient mLocClient;
    /**
     * Runs on the location client's callback; a null location leaves the previous coordinates in
     * place.
     */
    private BDLocationListener mLocListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation loc) {
            if (loc != null) {
                // Latitude first, e.g. "37.43,118.67".
                coordinates = loc.getLatitude() + "," + loc.getLongitude();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        top = (XHeader) findViewById(R.id.top);
        zxingview = (ZXingView) findViewById(R.id.zxingview);
        isOpen = (CheckBox) findViewById(R.id.is_open);
        if (hasExtra(KEY_ARTICLE_ID)) {
            pid = getIntent().getStringExtra(KEY_ARTICLE_ID);
        }
        // Set here so it is in place before onStart calls startSpot; decoded results arrive in
        // onScanQRCodeSuccess and camera errors in onScanQRCodeOpenCameraError.
        zxingview.setDelegate(this);
        initView();
        initLocation();
    }

    private void initView() {
        top.setTitle("扫码签到");
        top.setLeftAsBack(R.drawable.back);
        zxingview.changeToScanQRCodeStyle();
        // The checkbox drives the torch directly, and the activity keeps no torch state of its
        // own.
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zxingview.openFlashlight();
                } else {
                    zxingview.closeFlashlight();
                }
            }
        });
    }

    private void initLocation() {
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(mLocListener);
        LocationClientOption option = new LocationClientOption();
        // "bd09ll" asks for Baidu latitude and longitude, and a scan span of 0 asks for a single
        // fix instead of periodic updates.
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Camera and decoding start here and stop in onStop, so they follow the activity's visibility
     * and restart when the user returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        zxingview.stopSpot();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        // The listener is stopped and unregistered here because mLocClient was built on the
        // application context, which outlives this activity.
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(mLocListener);
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Decoding stops so that no second result is submitted while this one is in flight.
        zxingview.stopSpot();
        showHUD();
        // coordinates is read at this moment, so a fix that arrives later is not sent with this
        // code.
        getPresenter().postCode(pid, result, coordinates, TAG);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(ScanAct.this, "打开相机出错！请检查是否开启权限！", Toast.LENGTH_SHORT).show();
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

    /**
     * Restarting decoding here lets the user scan again after a failed submission.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        zxingview.startSpot();
    }

    @Override
    public void getSubQRcode(QRCodeResult data) {

    }

    /**
     * A null result only dismisses the HUD and leaves decoding stopped.
     */
    @Override
    public void getScanCode(BaseResult data) {
        dismissHUD();
        // The server's message is shown either way; the scanner closes like MerchantsScanAct.
        if (data != null) {
            showToast(data.getMessage());
            finish();
        }
    }
}
