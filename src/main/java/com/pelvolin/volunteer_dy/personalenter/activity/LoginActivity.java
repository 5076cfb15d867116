/*
 * Runs the login screen for a personal or group account, a visitor entry, password recovery and
 * registration. onCreate fills the inputs from stored credentials, and initView wires clicks and
 * radio listeners. A login click passes the trimmed input to LoginPresenter, which answers through
 * getResult or showError. A success stores the session in PreferencesUtil and opens MainIndexAct.
 * A Handler does two jobs: it delays the double-back-press exit, and it sets the JPush alias,
 * which mAliasCallback may reschedule.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.LoginPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.LoginView;

import java.util.Set;

import nucleus.factory.RequiresPresenter;

/**
 * 登录
 */
@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends BasePresentActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    /**
     * Passed as the third argument of every getLogin call, so the presenter receives this class
     * name with each request.
     */
    private static final String TAG = LoginActivity.class.getName();
    @InjectView(R.id.login_loginbtn)
    Button login_loginbtn;
    @InjectView(R.id.login_registerbtn)
    Button login_registerbtn;
    @InjectView(R.id.login_forgetpwd)
    TextView login_forgetpwd;
    @InjectView(R.id.login_edittext1)
    EditText login_edittext1;
    @InjectView(R.id.login_edittext2)
    EditText login_edittext2;
    @InjectView(R.id.bt_geren)
    RadioButton btGeren;
    @InjectView(R.id.bt_tuanti)
    RadioButton btTuanti;
    @InjectView(R.id.visitor)
    Button visitor;


    /**
     * Start as the stored credentials, are replaced by the trimmed input on each login click, and
     * are saved back only by a successful getResult.
     */
    private String phoneNum;
    private String password;
    /**
     * Static, so it is shared by every LoginActivity instance. It stays true only until the
     * Handler processes its next message.
     */
    private static boolean isExit = false;

    /**
     * Decides whether the forgot-password link opens ForgetPasswordActivity (1) or
     * OrgPasswordActivity (2). It starts at 1 whatever radio button the layout checks, and changes
     * only when a radio button becomes checked.
     */
    int type = 1;//个人账号

    private static final int MSG_SET_ALIAS = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        // Prefill happens only when both stored values are non-empty. A saved phone number alone
        // leaves both inputs blank.
        phoneNum = PreferencesUtil.getInstance(this).getPhoneNum();
        password = PreferencesUtil.getInstance(this).getUserPassword();
        // Only the hint is set here. The input type is changed later, by the checked-change
        // listeners alone.
        if(btGeren.isChecked()){
            login_edittext1.setHint("  请输入手机号");
        }else{
            login_edittext1.setHint("  请输入团体账号");
        }
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            login_edittext1.setText(phoneNum);
            login_edittext2.setText(password);
        }
        initView();

    }


    private void initView() {
        visitor.setOnClickListener(this);
        login_loginbtn.setOnClickListener(this);
        login_registerbtn.setOnClickListener(this);
        login_forgetpwd.setOnClickListener(this);
        // Each listener acts only on becoming checked, not unchecked. Each one keeps hint, type
        // and input type consistent: a group account gets plain text, a personal account gets
        // phone input.
        btTuanti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    login_edittext1.setHint("  请输入团体账号");
                    type = 2;//团体账号
                    login_edittext1.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        btGeren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    login_edittext1.setHint("  请输入手机号");
                    type = 1;//个人
                    login_edittext1.setInputType(InputType.TYPE_CLASS_PHONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.login_forgetpwd:
                // Any other type value starts nothing, and the screen stays open.
                if(type == 1){
                    intent.setClass(LoginActivity.this,ForgetPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }else if(type == 2){
                    intent.setClass(LoginActivity.this,OrgPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.login_loginbtn:
                phoneNum = login_edittext1.getText().toString().trim();
                password = login_edittext2.getText().toString().trim();
                // The role is written before the empty-field check, so a rejected attempt still
                // records the selected role. If neither button is checked, the stored role is left
                // as it was.
                if(btGeren.isChecked()){
                    PreferencesUtil.getInstance(this).setRole("personal");
                }else if(btTuanti.isChecked()){
                    PreferencesUtil.getInstance(this).setRole("group");
                }
                // The HUD is shown only when a request is really sent. getResult and showError are
                // the places that dismiss it.
                if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(password)) {
                    showToast("用户名密码不能为空");
                    return;
                } else {
                    showHUD();
                    getPresenter().getLogin(phoneNum, password, TAG);
                }
                break;
            case R.id.login_registerbtn:
                // The second setIcon call replaces the first, so the dialog shows R.mipmap.logo.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("请选择");
                builder.setIcon(R.mipmap.logo);
                //添加PositiveButton,点击该按钮跳转到团体注册页面
                builder.setPositiveButton("团体注册", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reuses the Intent created at the top of onClick. The anonymous
                                // listener can capture it because it is effectively final.
                                intent.setClass(LoginActivity.this, CreateOrganizationActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                //添加NegativeButton,点击该按钮跳转到个人注册页面
                builder.setNegativeButton("个人注册", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                intent.setClass(LoginActivity.this, RegisterActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                //创建对象并显示AlertDialog
                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.visitor:
                // Visitor entry posts an alias update with an empty alias. It then stores the
                // visitor role and a fixed app key before opening MainIndexAct with no login
                // request.
                setAlias("");
                PreferencesUtil.getInstance(this).setRole("visitor");
                PreferencesUtil.getInstance(this).setAppKey("a-visitor-token-person");
                intent.setClass(this, MainIndexAct.class);
                startActivity(intent);
                finish();
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held Back key counts, so holding the key cannot trigger both
        // presses of the exit sequence.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            exit();
            // Returning false without calling super keeps the default Back behaviour from
            // finishing this screen.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back needs a second press within two seconds to exit. For example, a press at 0 ms sets
     * isExit and posts message 0 for 2000 ms. A press at 1500 ms takes the else branch and exits,
     * but a press at 2500 ms finds the flag cleared and shows the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
            // Every activity tracked by AppManager is finished first, then the process is ended.
            System.exit(0);
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 任何消息都会重置退出标记
            LoginActivity.isExit = false;
            // Message 0 from exit matches no case, so its only effect is clearing the flag above.
            // An alias message arriving within the two-second window also clears it.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(LoginResult data) {
        // Dismisses the HUD before any check, so a null result still ends the wait, but nothing
        // else happens for null.
        dismissHUD();
        if (data != null) {
            // When isError returns true, the token, profile fields and credentials are saved and
            // the main screen opens. Any other result stays on this screen.
            if (isError(data.getResult())) {
                PreferencesUtil.getInstance(this).setAppKey(data.getData().getTOKEN());
                PreferencesUtil.getInstance(this).setUserName(data.getData().getNAME());
                PreferencesUtil.getInstance(this).setPhoneNum(phoneNum);
                // The alias is the phone number just used to log in, set through the Handler by
                // setAlias.
                setAlias(phoneNum);
                PreferencesUtil.getInstance(this).setUserPassword(password);
                PreferencesUtil.getInstance(this).setHeadImage(data.getData().getHEADPICURL());
                PreferencesUtil.getInstance(this).setLevel(data.getData().getLEVEL());//用户等级
                PreferencesUtil.getInstance(this).setPoints(data.getData().getPOINTS());//积分
                PreferencesUtil.getInstance(this).setAddrStr(data.getData().getLOCATION());//居住地
                PreferencesUtil.getInstance(this).setManagerId(data.getData().getID());
                Bundle bundle = new Bundle();
                openActivity(MainIndexAct.class, bundle);
                finish();
            } else {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    showToast(data.getMessage());
                }
                // On a failed result a token is still stored if one came back, replacing the
                // stored app key.
                if (data.getData() != null && !TextUtils.isEmpty(data.getData().getTOKEN())) {
                    PreferencesUtil.getInstance(this).setAppKey(data.getData().getTOKEN());
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
    }

    private void setAlias(String alias) {
        // A null alias sends nothing. Any other string, including an empty one, is queued as a
        // MSG_SET_ALIAS message.
        if (alias != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only result code 6002 is handled. It reposts the same alias after 1000 * 60 = 60000
            // ms, and the callback can fire again, so this repeats for as long as 6002 keeps
            // coming back. Every other code is ignored.
            switch (code) {
                case 6002:
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }

    };
}
