/*
 * Base fragment for Nucleus presenters. It ties the host activity's life to AppManager: onCreate
 * locks the activity to portrait and registers it, and onDestroy finishes it. It offers helpers to
 * start activities, show toasts, read json_params from a URL and check extras on the host intent.
 * Two kinds of loading indicator, a ProgressDialog and an SVProgressHUD, are each created on first
 * use and reused after that. isError acts on server result codes; code "1012" clears the JPush
 * alias through mHandler, wipes preferences, closes every activity and opens LoginActivity. Alias
 * calls that come back with 6002 are posted again one minute later.
 */
package com.pelvolin.volunteer_dy.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.mylibrary.utils.PreferencesUtil;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.pelvolin.volunteer_dy.MyApplication;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

public class BasePresentFragment<P extends Presenter> extends NucleusSupportFragment<P> {
    private SVProgressHUD mSVProgressHUD;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制为竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registering the host here lets AppManager.finishAllActivity close it later, for example
        // from isError.
        AppManager.getAppManager().addActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the fragment also finishes its host activity through AppManager.
        AppManager.getAppManager().finishActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<? extends Activity> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public String getJsonParams(String url) {
        String jsonParams = null;
        try {
            Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8"));
            jsonParams = uri.getQueryParameter("json_params");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return jsonParams;
    }

    /**
     * Checks the host activity's intent, not the fragment's arguments.
     */
    protected boolean hasExtra(String pExtraKey) {
        if (getActivity().getIntent() != null) {
            return getActivity().getIntent().hasExtra(pExtraKey);
        }
        return false;
    }

    /**
     * Returns true only for "1"; every other code, including null, returns false. For "1012" the
     * alias is cleared first, then preferences are wiped, all activities are finished and
     * LoginActivity is opened. For "-1" EditPersonMessageActivity is opened. The empty bundle adds
     * no extras.
     */
    public boolean isError(String code) {
        Bundle bundle = new Bundle();
        if (TextUtils.equals(code, "1")) {
            return true;
        } else if (TextUtils.equals(code, "1012")) {
            setAlias("");
            PreferencesUtil.getInstance(getActivity()).claer();
            AppManager.getAppManager().finishAllActivity();
            openActivity(LoginActivity.class, bundle);
        } else if (TextUtils.equals(code, "-1")) {
            openActivity(EditPersonMessageActivity.class, bundle);
        }
        return false;
    }

    /**
     * The dialog is built once, and each show sets the message again. A call made while the dialog
     * is already showing does nothing.
     */
    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("正在加载中...");
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showHUD() {
        showHUD(getResources().getString(R.string.dialog));
    }

    /**
     * Four dots are appended, so showHUD("Loading") shows "Loading....". The HUD is created once
     * and reused.
     */
    public void showHUD(String content) {
        if (mSVProgressHUD == null) {
            mSVProgressHUD = new SVProgressHUD(getActivity());
        }
        if (!mSVProgressHUD.isShowing()) {
            mSVProgressHUD.showWithStatus(content + "....");
        }
    }

    public void dismissHUD() {
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
    }

    protected boolean isHUDShowing() {
        return mSVProgressHUD != null && mSVProgressHUD.isShowing();
    }

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * mHandler is declared below, but it is only read when a result arrives, after construction,
     * so it is set by then.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // 1000 * 60 is 60000 ms. The retry resends the alias returned in the callback, and
                // each new 6002 result schedules another attempt with no count kept.
                case 6002:
                    //设置别名出错，一分钟后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }

    };

    /**
     * The no-arg Handler posts to the looper of the thread that creates the fragment.
     * MSG_SET_ALIAS carries the alias String in obj and sends it to JPush with null tags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(MyApplication.get(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    //设置别名
    private void setAlias(String alias) {
        // A null alias sends nothing; an empty one clears the alias.
        if (alias != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }
}
