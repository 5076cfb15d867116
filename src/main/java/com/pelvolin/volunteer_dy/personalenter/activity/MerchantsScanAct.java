/*
 * Shows a QR camera scanner for a merchant, then hands the decoded text to the store screen.
 * onCreate inflates the layout, injects the views and registers the activity as the scanner's
 * delegate, and initView then wires the back button and the flashlight toggle. The camera runs
 * from onStart and onResume until onStop. A successful decode vibrates, stops spotting, opens
 * StoreAct with the text and closes this screen. The presenter callbacks dismiss the HUD and show
 * a toast, and getScanCode also finishes when a result arrives.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.QRCodeResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.QRCodePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ScanCodeView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 商家扫描二维码页面
 */
@RequiresPresenter(QRCodePresenter.class)
public class MerchantsScanAct extends BasePresentActivity<QRCodePresenter> implements QRCodeView.Delegate,ScanCodeView {
    public static final String TAG = MerchantsScanAct.class.getName();

    @InjectView(R.id.top)
    XHeader top;
    @InjectView(R.id.zxingview)
    ZXingView zxingview;
    @InjectView(R.id.is_open)
    CheckBox isOpen;
    private boolean flay=false;
    public static final String KEY_ARTICLE_ID = "articleID";
    private String pid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        // Injection must run before setDelegate and initView, because both dereference the
        // injected fields and would throw NullPointerException on nulls.
        ButterKnife.inject(this);
        // Registering the delegate routes decoded text to onScanQRCodeSuccess and camera failures
        // to onScanQRCodeOpenCameraError.
        zxingview.setDelegate(this);
        initView();

    }

    private void initView() {
        top.setTitle("扫码");
        top.setLeft(R.drawable.back,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zxingview.changeToScanQRCodeStyle();
        isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check box state drives the torch directly: checked turns it on and unchecked
                // turns it off.
                if(isChecked){
                    zxingview.openFlashlight();
                }else{
                    zxingview.closeFlashlight();
                }
            }
        });
    }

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
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // A 200 ms vibration confirms that a code was read.
        vibrator.vibrate(200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is started here as well as in onStart, so preview resumes when the screen
        // returns to the foreground, and showScanRect redraws the scan frame.
        zxingview.startCamera();
        zxingview.showScanRect();
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        zxingview.stopSpot();
        Bundle bundle=new Bundle();
        // The decoded string is passed unchanged under the key "pid". The finish call that follows
        // removes the scanner from the back stack, so Back from the store screen skips it.
        bundle.putString("pid",result);
        openActivity(StoreAct.class,bundle);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(MerchantsScanAct.this, "打开相机出错！请检查是否开启权限！", Toast.LENGTH_SHORT).show();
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

    @Override
    public void getSubQRcode(QRCodeResult data) {

    }

    @Override
    public void getScanCode(BaseResult data) {
        dismissHUD();
        // A null result is ignored and leaves the screen open. Otherwise the server message is
        // shown and the screen closes.
        if (data!=null){

            showToast(data.getMessage());
            finish();
        }

    }


}
