/*
 * Reuses the registration layout as a change-password form. It hides the verification-code row,
 * relabels the three text fields and the button, and validates input before sending the old and
 * new passwords to the presenter. A successful response clears the stored password, phone number
 * and app key, then sends the user to the login screen. Validation runs in a fixed order, so only
 * the first failing check is reported.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nucleus.factory.RequiresPresenter;

/**
 * 修改密码界面
 */
@RequiresPresenter(SettingPresenter.class)
public class ModifyPasswordActivity extends BasePresentActivity<SettingPresenter> implements SettingView{


    @InjectView(R.id.regist_xheader)
    XHeader regist_xheader;
    @InjectView(R.id.regist_et1)
    EditText regist_et1;
    @InjectView(R.id.regist_et3)
    EditText regist_et3;
    @InjectView(R.id.regist_et4)
    EditText regist_et4;
    @InjectView(R.id.yanzhengma)
    RelativeLayout yanzhengma;
    @InjectView(R.id.regist_change)
    Button regist_change;

    String oPwd; // 原密码
    String newPwd; // 新密码
    String newPwd2; // 再输密码

    String tag=ModifyPasswordActivity.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initView();
    }

    public void initView() {
        yanzhengma.setVisibility(View.GONE);
        regist_xheader.setTitle("修改密码");
        regist_xheader.setLeftAsBack(R.drawable.back);
        regist_et1.setHint("输入原密码");
        // The old password is masked.
        regist_et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        regist_et3.setHint("输入新密码");
        regist_et4.setHint("再次输入新密码");
        regist_change.setText("确认");
    }

    /**
     * 密码长度为6-16字符
     */
    public static boolean IsPasswLength(String number) {
        // matches() requires the whole input to fit, so the password must be 6 to 16 characters
        // from ASCII letters, digits and the punctuation in the class. Spaces and non-ASCII
        // characters fail. For example, "abc123" passes and the five-character "abc12" fails.
        String regex = "[A-Z0-9a-z-`=\\\\\\[\\];',./~!@#$%^&*()_+|{}:\"<>?]{6,16}";
        return match(regex, number);
    }

    private static boolean match(String regex, String input) {
        // The pattern is compiled anew on every call, and the input must not be null because
        // matcher(null) throws.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    @OnClick({R.id.regist_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_change:



                // The inputs are trimmed, so leading and trailing spaces are neither checked nor
                // sent.
                oPwd=regist_et1.getText().toString().trim();
                newPwd=regist_et3.getText().toString().trim();
                newPwd2=regist_et4.getText().toString().trim();

                // The checks stop at the first failure, in this order: empty old password, either
                // new entry empty, the first new entry's length and characters, a mismatch between
                // the two, and finally new equal to old. For example, old "abc123" with new
                // "abc123" twice passes the first four checks and is rejected by the last.
                if(TextUtils.isEmpty(oPwd)){
                    showToast("原密码不能为空");
                }else if(TextUtils.isEmpty(newPwd)||TextUtils.isEmpty(newPwd2)){
                    showToast("新密码不能为空");
                }else if (!IsPasswLength(newPwd)) {
                    showToast("请输入6-16位密码");
                }else if(!newPwd.equals(newPwd2)){
                    showToast("两次输入密码不一致,请检查");
                }else if (oPwd.equals(newPwd)){
                    showToast("新密码不可与旧密码相同");
                }else{
                    // The HUD shown here is dismissed again in getResult or showError.
                    showHUD();
                    getPresenter().getModifypwd(oPwd,newPwd,tag);
                }
                break;
        }

    }

    @Override
    public void getResult(BaseResult data) {

        dismissHUD();
        // Only a non-null result for which isError returns true counts as success. Any other
        // result just closes the HUD without a message.
        if (data!=null&&isError(data.getResult())){
            showToast("修改成功");
            // The stored password, phone number and app key are cleared before LoginActivity
            // opens, so the user must sign in again. finish then removes this form from the back
            // stack.
            PreferencesUtil.getInstance(this).setUserPassword(null);
            PreferencesUtil.getInstance(this).setPhoneNum(null);
            PreferencesUtil.getInstance(this).setAppKey(null);
            Intent intent=new Intent();
            intent.setClass(ModifyPasswordActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getValidCode(BaseResult data) {
        dismissHUD();
        // A toast appears only when the response carries a non-empty message.
        if (data!=null&&!TextUtils.isEmpty(data.getMessage())){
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
