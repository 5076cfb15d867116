/*
 * Resets an organization account's password using a code sent by SMS. The user requests a code for
 * an 11-character phone number, and a good reply starts a 60-second countdown that locks the code
 * button. Confirm checks the fields in a fixed order and sends phone, organization name, account,
 * code and new password to ForgetPasswordPresenter. Replies come back through getValidCode,
 * getResult and showError.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.ForgetPasswordPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.SettingView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nucleus.factory.RequiresPresenter;

/**
 * Nucleus creates the ForgetPasswordPresenter returned by getPresenter().
 */
@RequiresPresenter(ForgetPasswordPresenter.class)
public class OrgPasswordActivity extends BasePresentActivity<ForgetPasswordPresenter> implements SettingView {

    @InjectView(R.id.regist_xheader)
    XHeader registXheader;
    @InjectView(R.id.regist_et1)
    EditText registEt1;
    @InjectView(R.id.regist_et2)
    EditText registEt2;
    @InjectView(R.id.regist_getcode)
    Button registGetcode;
    @InjectView(R.id.regist_et3)
    EditText registEt3;
    @InjectView(R.id.regist_et4)
    EditText registEt4;
    @InjectView(R.id.regist_change)
    Button registChange;
    @InjectView(R.id.org_zhanghao)
    EditText orgZhanghao;
    @InjectView(R.id.org_name)
    EditText orgMing;

    /**
     * These fields are read from the inputs again on each click, so they only hold the values of
     * the latest attempt.
     */
    String phoneNum;
    String validCode;
    String newPassword;
    String newPassword2;
    String orgName;
    String orgAccount;
    /**
     * Passed as the tag on both presenter requests.
     */
    String tag = OrgPasswordActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_password);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * The header's back action starts LoginActivity and then calls AppManager's finishAllActivity.
     */
    public void initView() {
        registXheader.setTitle("忘记密码");
        registXheader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OrgPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }
        });
        registChange.setText("确认");
    }

    //密码6-16长度
    public static boolean IsPasswLength(String passwd) {
        String regex = "[A-Z0-9a-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,16}";
        return match(regex, passwd);
    }

    /**
     * matches() needs the whole string to fit the pattern, not just a part of it; the pattern is
     * compiled again on each call.
     */
    private static boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @OnClick({R.id.regist_getcode, R.id.regist_change})
    public void onClick(View view) {
        // Both buttons reach this method through the injector, and the view id picks the action.
        switch (view.getId()) {
            case R.id.regist_getcode:
                // 获取文本框中的号码
                phoneNum = registEt1.getText().toString().trim();
                // Only emptiness and a length of exactly 11 are checked; the characters are not
                // checked to be digits.
                if (TextUtils.isEmpty(phoneNum) || (phoneNum.length() != 11)) {
                    showToast("请检查您所填写的手机号");
                    return;
                } else {
                    // 后台获取验证码
                    getPresenter().getValidCode(phoneNum, tag);
                }
                break;
            case R.id.regist_change:
                // Every field is read again here, so a number edited after the code was sent is
                // the one submitted.
                phoneNum = registEt1.getText().toString().trim();
                validCode = registEt2.getText().toString().trim();
                newPassword = registEt3.getText().toString().trim();
                newPassword2 = registEt4.getText().toString().trim();
                orgName = orgMing.getText().toString().trim();
                orgAccount = orgZhanghao.getText().toString().trim();
                // The checks run in order (phone, code, account, name, password format, match);
                // only the first failure is shown, and nothing is sent.
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(validCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(orgAccount)) {
                    showToast("请输入团体账号");
                    return;
                }
                if (TextUtils.isEmpty(orgName)) {
                    showToast("请输入团体名称");
                    return;
                }
                if (!IsPasswLength(newPassword)) {
                    showToast("请输入6-16位密码");
                    return;
                }
                // Both entries were trimmed, so entries that differ only in outer spaces count as
                // equal.
                if (!newPassword.equals(newPassword2)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // getResult or showError closes this HUD.
                showHUD();
                //          找回密码
                getPresenter().getOrgPwd(phoneNum, orgName, orgAccount, validCode, newPassword, tag);
                break;
        }
    }


    //    连接验证码计时器
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            registGetcode.setText((millisUntilFinished / 1000) + "秒后可重发");
            registGetcode.setBackground(getResources().getDrawable(R.drawable.round_frame_white_bg));
            registGetcode.setClickable(false);
        }

        @Override
        public void onFinish() {
            registGetcode.setEnabled(true);
            registGetcode.setText("获取验证码");
            registGetcode.setBackground(getResources().getDrawable(R.drawable.forget_yanzheng_selector));
            registGetcode.setClickable(true);
        }
    };

    /**
     * Cancelling stops ticks from touching registGetcode after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Any non-empty message is shown. The countdown starts only when isError(result) is true, so
     * after any other reply the button stays clickable for another try.
     */
    @Override
    public void getValidCode(BaseResult data) {
        dismissHUD();
        if (data != null && !TextUtils.isEmpty(data.getMsg())) {
            showToast(data.getMsg());
        }
        if (data != null) {
            if (isError(data.getResult())) {
                timer.start();
            }

        }
    }

    /**
     * When isError(result) is true, LoginActivity opens and this screen finishes; any other result
     * shows getMsg and keeps the form for a new try.
     */
    @Override
    public void getResult(BaseResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                showToast(data.getMsg());
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Closes the HUD and shows the error text; the form keeps what was typed.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }
}
