/*
 * Changes the bound phone number, using the registration layout with the password rows hidden and
 * the labels retitled. Both buttons route through onClick. One requests a verification code for
 * the new number; the other submits the number and code through SettingPresenter. Results arrive
 * through the SettingView callbacks getValidCode and getResult, which dismiss the HUD. A
 * successful change writes the new number to PreferencesUtil and closes the screen.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.SettingPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.SettingView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import nucleus.factory.RequiresPresenter;

/**
 * 更换绑定手机号
 */
@RequiresPresenter(SettingPresenter.class)
public class ReplacePhoneActivity extends BasePresentActivity<SettingPresenter> implements SettingView {
    @InjectView(R.id.regist_et1)
    EditText regist_et1;
    @InjectView(R.id.regist_et2)
    EditText regist_et2;
    @InjectView(R.id.regist_change)
    Button regist_change;
    @InjectView(R.id.regist_getcode)
    Button regist_getcode;
    @InjectView(R.id.mima)
    LinearLayout mima;
    @InjectView(R.id.again)
    LinearLayout again;
    @InjectView(R.id.regist_xheader)
    XHeader regist_xheader;

    /**
     * phoneNum holds the trimmed number read at the last button tap, and getResult saves that
     * value rather than the field's current text.
     */
    String password,phoneNum,validCode;
    String tag = ReplacePhoneActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initView();
    }

    @OnClick({R.id.regist_getcode,R.id.regist_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_getcode:
                phoneNum = regist_et1.getText().toString().trim();
                // The checks run in order and only the first failure is toasted: the number must
                // be non-empty, exactly 11 characters after trimming, and different from the
                // number stored in PreferencesUtil. The countdown starts here as soon as the
                // request is sent, before any result arrives. "3" is the second argument, where
                // registration passes "1".
                if (!TextUtils.isEmpty(phoneNum)){
                    if (phoneNum.length() == 11){
                        if (!phoneNum.equals(PreferencesUtil.getInstance(this).getPhoneNum())) {
                            timer.start();
                            showHUD();
                            getPresenter().getVaildCode(phoneNum,"3",tag);
                        }else {
                            showToast("不能填写原手机号");
                        }
                    }else {
                        showToast("手机号码需为11位");
                    }
                }else {
                    showToast("手机号不能为空");
                }
                break;
            case R.id.regist_change:
                phoneNum = regist_et1.getText().toString().trim();
                validCode = regist_et2.getText().toString().trim();
                // Both fields must be non-empty and the code exactly 6 characters, so "12345" is
                // rejected with a toast. The number's length and its difference from the old
                // number are not checked on this path.
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(validCode)){
                    if (validCode.length() == 6){
                        showHUD();
                        getPresenter().getReplacePhone(phoneNum,validCode,tag);
                    }else {
                        showToast("需输入6位验证码");
                    }
                }else {
                    showToast("手机号与验证码不能为空");
                }
                break;
        }
    }

    public void initView() {
        // mima and again are the password rows of the registration layout. GONE hides them and
        // also removes the space they take.
        again.setVisibility(View.GONE);
        mima.setVisibility(View.GONE);
        regist_xheader.setTitle("更换绑定手机号");
        regist_xheader.setLeftAsBack(R.drawable.back);
        regist_et1.setHint("输入新手机号");
        regist_change.setText("确 认");
    }

    /**
     * The same 60-second, one-second countdown as on registration: the button shows whole seconds
     * left and stays unclickable until onFinish restores it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            regist_getcode.setText(millisUntilFinished / 1000 + "秒后可重发");
            regist_getcode.setBackground(getResources().getDrawable(R.drawable.round_frame_white_bg));
            regist_getcode.setClickable(false);
        }

        @Override
        public void onFinish() {
            regist_getcode.setEnabled(true);
            regist_getcode.setText("获取验证码");
            regist_getcode.setBackground(getResources().getDrawable(R.drawable.forget_yanzheng_selector));
            regist_getcode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the button after the activity is destroyed.
        timer.cancel();
    }

    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null){
            // On success the number is saved before phoneNum is cleared, and then the screen
            // finishes. The message is toasted in either case.
            if (isError(data.getResult())){
                PreferencesUtil.getInstance(this).setPhoneNum(phoneNum);
                phoneNum =null;
                finish();
            }
            showToast(data.getMessage());
        }
    }

    @Override
    public void getValidCode(BaseResult data) {
        dismissHUD();
        // Only the message is shown. The countdown started at tap time keeps running even when the
        // code request fails.
        if (data != null) {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }
}
