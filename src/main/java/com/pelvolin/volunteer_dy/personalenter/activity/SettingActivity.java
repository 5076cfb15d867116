/*
 * Shows the settings screen, where the user can change the bound phone number or password, send
 * feedback, read about the app, share the app or log out. onCreate binds the views and the five
 * click targets through ButterKnife, then the stored role decides whether the phone change row
 * shows. Logging out clears stored data and the server session, queues an empty JPush alias
 * through the handler, opens the login screen and finishes every activity. The alias callback and
 * the handler feed into each other, so one result code sends the same alias again a minute later.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.android.mylibrary.utils.OkHttpClientManager;
import com.android.mylibrary.utils.PreferencesUtil;
import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.Set;

/*
* 设置界面
*
* */
public class SettingActivity extends BasePresentActivity {
    /**
     * Message what value shared by setAlias, the retry in mAliasCallback and handleMessage.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @InjectView(R.id.change_phone)
    RelativeLayout changePhone;
    @InjectView(R.id.change_password)
    RelativeLayout changePassword;
    @InjectView(R.id.feedback)
    RelativeLayout feedback;
    @InjectView(R.id.about)
    RelativeLayout about;
    @InjectView(R.id.back_button)
    Button backButton;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.setting_xheader)
    XHeader setting_xheader;
    @InjectView(R.id.fenxiang)
    RelativeLayout fenxiang;
    String login="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);

        login = PreferencesUtil.getInstance(this).getRole();

        // A role other than "group" or "personal" leaves the row's visibility as the layout sets
        // it.
        if(login.equals("group")){//组织
            changePhone.setVisibility(View.GONE);
        }else if(login.equals("personal")) {//个人
            changePhone.setVisibility(View.VISIBLE);
        }

        phone.setText(SharePreferenceUtil.getInstance().getPhoneNum());
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number is read again on each resume, so a number stored while another screen was on
        // top shows when this one returns.
        phone.setText(SharePreferenceUtil.getInstance().getPhoneNum());
    }

    private void initView() {
        setting_xheader.setTitle("系统设置");
        setting_xheader.setLeftAsBack(R.drawable.back);

        // The share row is wired here rather than through the onClick switch; null lets the user
        // choose the platform, and true keeps the content editor.
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(null, true);
            }
        });
    }

    @OnClick({R.id.change_phone, R.id.change_password, R.id.feedback, R.id.about, R.id.back_button})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Only the five ids in the annotation reach this switch, and each has its own case.
        switch (view.getId()) {
            case R.id.change_phone://更换绑定手机号
                intent.setClass(this, ReplacePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.change_password://修改密码
                intent.setClass(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback://反馈意见
                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.about://关于我们
                intent.setClass(this, AboutWeActivity.class);
                startActivity(intent);
                break;
            case R.id.back_button://退出登录
                // Stored values and the server session are cleared before the login screen opens
                // and before all open activities are finished.
                SharePreferenceUtil.getInstance().clear();//清除sp内容
                OkHttpClientManager.clearSession();
                // The empty string is not null, so setAlias posts it and JPush is asked to set an
                // empty alias.
                setAlias("");
                Bundle bundle = new Bundle();
                openActivity(LoginActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }
    /**
     * A null alias returns before anything is queued. Any other alias, the empty one that clears
     * it included, reaches JPush through the handler.
     */
    private void setAlias(String alias) {
        if (alias == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * For result code 6002 the same alias is posted again after 1000 * 60 = 60000 ms, which makes
     * the handler call JPush once more; every other code is ignored and gets no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 6002:
                    // 一分钟后重新设置别名
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created in a field initialiser, so it is bound to the thread that builds the activity, the
     * main thread; it is the only place setAliasAndTags is called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null, and mAliasCallback receives the result code and
                    // alias.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    /**
     * Builds a OnekeyShare dialog with a fixed title, text, image and links and shows it over this
     * activity. A non-null platformToShare sends the share straight to that platform;
     * showContentEdit false sets silent mode, which skips the editor.
     */
    public void showShare(String platformToShare, boolean showContentEdit) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode(true);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("志愿东营区 服务志愿者");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvolin.volunteer_dy");
        // text是分享文本
        oks.setText("志愿者服务平台是将“互联网+思维”与志愿服务紧密结合，坚持党建统领的志愿服务基础建设项目，是构筑全社会参与志愿服务，全面提升东营区志愿服务水平，促进社会和谐稳定的工具，也是突出基层党组织核心凝聚力和战斗力的重要抓手。");
        oks.setImageUrl("http://www.share.example/static/logo/logo.png");
        oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvolin.volunteer_dy");
        oks.setComment("评论回复");
        // site是分享此内容的网站名称
        oks.setSite("东营志愿者");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvolin.volunteer_dy");
        // 启动分享GUI
        oks.show(this);
    }
}
