/*
 * Each activity built on this class locks itself to portrait, joins AppManager in onCreate and
 * leaves it in onDestroy, so a global finishAllActivity can reach it. Subclasses pass a server
 * result code to isError to decide whether to go on; two special codes are also handled by opening
 * another screen. The progress HUD is created on first use and kept per activity, so showHUD and
 * dismissHUD pair up around a request.
 */
package com.pelvolin.volunteer_dy.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.mylibrary.utils.PreferencesUtil;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.personalenter.activity.EditPersonMessageActivity;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

/**
 * Base activity for Nucleus presenters, the activity twin of BasePresentFragment. It registers
 * itself with AppManager and provides toast, HUD, navigation and error-code helpers.
 */
public class BasePresentActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from AppManager's stack so the stack no longer holds it after
        // destruction.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Takes Class<?> (not Class<? extends Activity>): some callers pass a Class<?> variable.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        // The bundle's extras are copied into the intent; a null bundle adds none.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // The answer comes back to onActivityResult under this requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String message) {
        // Like any Toast, this has to be called on the UI thread.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected boolean hasExtra(String pExtraKey) {
        // Also false when the activity has no intent.
        if (getIntent() != null) {
            return getIntent().hasExtra(pExtraKey);
        }
        return false;
    }

    /**
     * Returns true only for code "1". For "1012" it clears the push alias and stored preferences, finishes all
     * activities and opens LoginActivity. For "-1" it opens EditPersonMessageActivity. These codes
     * and any other code, null included, return false.
     */
    public boolean isError(String code) {
        // Both screens opened below get this empty bundle, so they receive no extras.
        Bundle bundle = new Bundle();
        if (TextUtils.equals(code, "1")) {
            return true;
        } else if (TextUtils.equals(code, "1012")) {
            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, null);
            PreferencesUtil.getInstance(this).claer();
            // Finishing everything before openActivity leaves LoginActivity as the only screen;
            // this activity is finishing too but can still start it.
            AppManager.getAppManager().finishAllActivity();
            openActivity(LoginActivity.class, bundle);
        } else if (TextUtils.equals(code, "-1")) {
            openActivity(EditPersonMessageActivity.class, bundle);
        }
        return false;
    }

    public void showHUD() {
        // Uses the dialog string resource as the status text.
        showHUD(getResources().getString(R.string.dialog));
    }

    public void showHUD(String content) {
        if (mSVProgressHUD == null) {
            mSVProgressHUD = new SVProgressHUD(this);
        }
        // A HUD that is already showing keeps its text, so new content is ignored until it is
        // dismissed.
        if (!mSVProgressHUD.isShowing()) {
            // Four dots are appended, so "Loading" shows as "Loading....".
            mSVProgressHUD.showWithStatus(content + "....");
        }
    }

    public void dismissHUD() {
        // Does nothing if the HUD was never created or is already hidden.
        if (mSVProgressHUD != null && mSVProgressHUD.isShowing()) {
            mSVProgressHUD.dismiss();
        }
    }

    protected boolean isHUDShowing() {
        return mSVProgressHUD != null && mSVProgressHUD.isShowing();
    }
}
