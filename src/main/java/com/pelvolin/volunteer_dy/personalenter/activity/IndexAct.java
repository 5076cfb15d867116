/*
 * The startup screen. It first asks the presenter for APK update data, and the reply decides
 * between message 1 (update check, then automatic login with the stored phone and password) and
 * message 2 (visitor mode). Every step is sent through the handler, so it runs on the main loop. A
 * successful login saves the user's profile in PreferencesUtil, registers the phone number as the
 * JPush alias, and opens MainIndexAct. It then posts message 3, which opens any deep-link target
 * the screen was started with.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.ApkUpdateBean;
import com.pelvolin.volunteer_dy.bean.LoginResult;
import com.pelvolin.volunteer_dy.personalenter.presenter.ApkPresenter;
import com.pelvolin.volunteer_dy.personalenter.util.UpdateManager;
import com.pelvolin.volunteer_dy.personalenter.view.ApkView;

import java.util.Set;

import nucleus.factory.RequiresPresenter;

/**
 * 启动页
 */
@RequiresPresenter(ApkPresenter.class)
public class IndexAct extends BasePresentActivity<ApkPresenter> implements ApkView {
    /**
     * Passed with each presenter request made by this screen.
     */
    private static final String TAG = IndexAct.class.getName();
    private String version = "";
    private String phoneNum = "";
    private String password = "";
    private String type = "";
    /**
     * Set in getUpdata before message 1 is posted. If it is null, case 1 does nothing at all.
     */
    private ApkUpdateBean.DataBean apkBean;
    /**
     * Kept apart from the numbers 1 to 3 that the handler also uses.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.inject(this);
        // Every later step, including navigation, follows from the presenter's reply to this call.
        getPresenter().getApk(TAG);
    }

    private void upDateApk(int updateType) {
        Bundle bundle = new Bundle();
        boolean hasUpdate = false;
        switch (updateType) {
            case 1:
                if (apkBean != null) {
                    // getLogin is passed in as the callback. If checkIsNewUpdate returns false,
                    // login runs directly here; otherwise it is left to the callback.
                    UpdateManager mUpdateManager = new UpdateManager(this, apkBean, this::getLogin);
                    hasUpdate = mUpdateManager.checkIsNewUpdate();
                    if (!hasUpdate) {
                        getLogin();
                    }
                }
                break;
            case 2:
                // Visitor mode stores the visitor role and a fixed visitor app key before opening
                // MainIndexAct. The default case does the same.
                PreferencesUtil.getInstance(IndexAct.this).setRole("visitor");
                PreferencesUtil.getInstance(IndexAct.this).setAppKey("a-visitor-token-person");
                openActivity(MainIndexAct.class, bundle);
                finish();
                break;
            default:
                PreferencesUtil.getInstance(IndexAct.this).setRole("visitor");
                PreferencesUtil.getInstance(IndexAct.this).setAppKey("a-visitor-token-person");
                openActivity(MainIndexAct.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Created without a Looper argument, so it uses the looper of the main thread that builds the
     * activity, and its messages can touch the UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://检查apk更新
                    upDateApk(1);
                    break;
                case 2:
                    upDateApk(2);
                    break;
                case 3:
                    fxData();
                    break;
                case MSG_SET_ALIAS:
                    // msg.obj is the phone number posted by setAlias, or by the retry below.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // On code 6002 the same alias is sent again after 60000 ms; any other code ends
                // the attempts.
                case 6002:
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    break;
            }
        }

    };


    /**
     * Runs only for ACTION_VIEW intents. The URI host picks the screen and the whole query string
     * becomes the id. For example, host "news" with query "123" opens ArticleInfoAct with
     * articleID "123". Any exception, such as one from a missing URI, is swallowed.
     */
    private void fxData() {
        boolean hasData = Intent.ACTION_VIEW.equals(getIntent().getAction());
        try {
            if (hasData) {
                Intent intent = getIntent();
                String scheme = intent.getScheme();
                Uri uri = intent.getData();
                String host = uri.getHost();  //域名决定打开的页面
                String pid = uri.getQuery();  //查询参数即内容id
                Bundle bundle = new Bundle();
                // A scheme and a query are both required; hosts other than news and activity open
                // nothing.
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(pid)) {
                    if (TextUtils.equals(host, "news")) {
                        bundle.putString("articleID", pid);
                        openActivity(ArticleInfoAct.class, bundle);
                    } else if (TextUtils.equals(host, "activity")) {
                        bundle.putString("pid", pid);
                        bundle.putString("menu", "fxList");
                        bundle.putString("state", "");
                        openActivity(ActDetailsAct.class, bundle);
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Visitor mode is used only when both the phone and the password are empty. If only one is
     * stored, a login is still attempted.
     */
    private void getLogin() {
        phoneNum = PreferencesUtil.getInstance(IndexAct.this).getPhoneNum();
        password = PreferencesUtil.getInstance(IndexAct.this).getUserPassword();
        if (TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(password)) {
            handler.sendEmptyMessage(2);
        } else {
            // The stored role is read and written back unchanged.
            type = PreferencesUtil.getInstance(IndexAct.this).getRole();
            PreferencesUtil.getInstance(IndexAct.this).setRole(type);
            getPresenter().getLogin(phoneNum, password, TAG);
        }
    }

    public void getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }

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
    public void showError(String e) {
        // Any presenter error shows its message and falls back to visitor mode.
        showToast(e);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void getUpdata(ApkUpdateBean data) {
        if (data != null) {
            apkBean = data.getData();
            // When isError is true, the update check and then login run; otherwise visitor mode.
            // If data is null, nothing happens and the screen stays open.
            if (isError(data.getResult())) {
                try {
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void getLogin(LoginResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                // Saves the token and profile, together with the phone and password that were used
                // to log in.
                PreferencesUtil.getInstance(IndexAct.this).setAppKey(data.getData().getTOKEN());
                PreferencesUtil.getInstance(IndexAct.this).setUserName(data.getData().getNAME());
                PreferencesUtil.getInstance(IndexAct.this).setPhoneNum(phoneNum);
                setAlias(phoneNum);
                PreferencesUtil.getInstance(IndexAct.this).setUserPassword(password);
                PreferencesUtil.getInstance(IndexAct.this).setHeadImage(data.getData().getHEADPICURL());
                PreferencesUtil.getInstance(IndexAct.this).setLevel(data.getData().getLEVEL());
                PreferencesUtil.getInstance(IndexAct.this).setPoints(data.getData().getPOINTS());
                PreferencesUtil.getInstance(IndexAct.this).setAddrStr(data.getData().getLOCATION());
                PreferencesUtil.getInstance(IndexAct.this).setManagerId(data.getData().getID());
                Bundle bundle = new Bundle();
                openActivity(MainIndexAct.class, bundle);
                // Message 3 is handled on a later pass of the main loop, so the deep-link screen
                // is started after MainIndexAct and after finish has been called.
                handler.sendEmptyMessage(3);
                finish();
            } else {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    showToast(data.getMessage());
                }
                handler.sendEmptyMessage(2);
                if (data.getData() != null && !TextUtils.isEmpty(data.getData().getTOKEN())) {
                    PreferencesUtil.getInstance(IndexAct.this).setAppKey(data.getData().getTOKEN());
                }
            }
        }
    }

    /**
     * An empty phone number sets no alias; a non-empty one is posted so the JPush call runs from
     * the handler.
     */
    private void setAlias(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, phoneNum));
        }
    }
}
