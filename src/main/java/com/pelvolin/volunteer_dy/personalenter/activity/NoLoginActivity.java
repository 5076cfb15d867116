/*
 * Offers two ways out of this screen. The button opens LoginActivity and the rl_no area opens
 * MainIndexAct, each followed by AppManager's finishAllActivity call. The hardware back key also
 * opens MainIndexAct but finishes only this activity.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;

public class NoLoginActivity extends BasePresentActivity {


    @InjectView(R.id.button)
    Button button;

    @InjectView(R.id.rl_no)
    RelativeLayout rl_no;

    /**
     * Never assigned in this class, so every openActivity call here receives null.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_no);
        ButterKnife.inject(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
            }
        });

        rl_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MainIndexAct.class, bundle);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the default back handling in super does not
        // also run; every other key goes to super unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听手机自带的返回键
            openActivity(MainIndexAct.class, bundle);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
