/*
 * Registration screen: the user enters an 11-digit phone number, a verification code, a password
 * and its confirmation, and the activity checks them locally before handing the request to
 * RegisterPresenter. The presenter answers through the RegisterView callbacks getValidCode and
 * getResult, each of which first dismisses the progress HUD. A 60-second CountDownTimer locks the
 * get-code button and counts down on it, and it starts only after a code request comes back
 * accepted. When registration succeeds, the returned token and the password are saved in
 * PreferencesUtil and the user moves on to EditPersonMessageActivity.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.RegisterResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.RegisterPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.RegisterView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nucleus.factory.RequiresPresenter;

/**
 * 注册
 */
@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends BasePresentActivity<RegisterPresenter> implements RegisterView{
    @InjectView(R.id.regist_et1)
    EditText regist_et1;
    @InjectView(R.id.regist_et2)
    EditText regist_et2;
    @InjectView(R.id.regist_et3)
    EditText regist_et3;
    @InjectView(R.id.regist_et4)
    EditText regist_et4;
    @InjectView(R.id.regist_xheader)
    XHeader regist_xheader;
    @InjectView(R.id.regist_change)
    Button regist_change;
    @InjectView(R.id.regist_getcode)
    Button regist_getcode;

    /**
     * Filled from the input fields on each button tap, so they hold the values read at the last
     * tap, not the live text.
     */
    String phoneNum = "";
    String validCode = "";
    String password = "";
    String password2 = "";

    /**
     * Passed along with every presenter request made from this screen.
     */
    String tag = RegisterActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Injection must follow setContentView so the ids can be found, and must come before
        // initView, which dereferences the injected fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        regist_xheader.setTitle("注册");
        // The back arrow starts LoginActivity instead of finishing, so this screen stays on the
        // back stack beneath it.
        regist_xheader.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        regist_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validCode = regist_et2.getText().toString();
                phoneNum = regist_et1.getText().toString();
                password = regist_et3.getText().toString();
                password2 = regist_et4.getText().toString();
                // The checks run in a fixed order and only the first failing one shows a toast:
                // phone length exactly 11 (untrimmed, so "1380000000 " with a trailing space
                // passes only if it is 11 characters), a non-empty code, a password passing
                // IsPasswLength, and then equal passwords.
                if (phoneNum.length() == 11) {
                    if (!TextUtils.isEmpty(validCode)) {
                        if (IsPasswLength(password)) {
                            if (password.equals(password2)) {
                                showHUD();
                                getPresenter().getRegister(phoneNum, validCode, password, tag);
                            } else {
                                showToast("两次输入密码需一致");
                            }
                        } else {
                            showToast("请输入6-16位密码");
                        }
                    } else {
                        showToast("请输入验证码");
                    }
                } else {
                    showToast("请输入11位手机号");
                }
            }
        });
        regist_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum = regist_et1.getText().toString();
                if (!TextUtils.isEmpty(phoneNum)) {
                    // Only emptiness is checked before requesting a code. "1" is passed as the
                    // second argument, where ReplacePhoneActivity passes "3".
                    getPresenter().getVaildCode(phoneNum,"1",tag);
                }

            }
        });

    }

    /**
     * 判断是否在6~16位
     * @param str
     * @return
     */
    public static boolean IsPasswLength(String str){
        // The whole string must be 6 to 16 characters, each a letter, a digit or one of the listed
        // ASCII symbols. For example, "abc123" passes, "abc12" is too short, and a space or any
        // non-ASCII character fails.
        String regex = "[A-Z0-9a-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,16}";
        return match(regex, str);
    }
    /**
     * @param regex 正则表达式字符串
     * @param str 要匹配的字符串
     * @return 如果str 符合 regex的正则表达式格式,返回true, 否则返回 false;
     */
    private static boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(RegisterResult data) {
        dismissHUD();
        // A null result only clears the HUD. Otherwise the message is always shown, and the save
        // and navigation happen only when isError returns true for the result code.
        if (data != null ){
            showToast(data.getMessage());
            if (isError(data.getResult())){
                // The token is read through data.getData(), so an accepted result must carry a
                // data object. The password is re-read from regist_et3 and trimmed before it is
                // stored.
                PreferencesUtil.getInstance(this).setAppKey(data.getData().getTOKEN());
                PreferencesUtil.getInstance(this).setUserPassword(regist_et3.getText().toString().trim());
                Intent intent = new Intent(RegisterActivity.this, EditPersonMessageActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void getValidCode(BaseResult data) {
        dismissHUD();
        if (data != null){
            if (isError(data.getResult())){
                // Because the countdown starts only here, a rejected code request leaves the
                // button usable at once.
                timer.start();
                showToast(data.getMessage());
            }
            else {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching regist_getcode after the activity is
        // destroyed.
        timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled. It opens LoginActivity and returns true so the
        // default finish does not run; repeats from a held key fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ticks every second for 60 seconds. With 42500 ms left the label reads "42秒后可重发", because the
     * division truncates. The button stays unclickable while the timer runs, and onFinish restores
     * its label, background and clickability.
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
}
