/*
 * Hosts a screen with a radio-group bar and a content container. onCreate inflates main_mean,
 * injects the views, keeps the fragment manager and checks the home button. The checked-change
 * callback matches the three buttons but takes no action for any of them.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;

public class MainMean extends BasePresentActivity implements RadioGroup.OnCheckedChangeListener {
    private FragmentManager f_manager;
    @InjectView(R.id.main_box)
    RadioGroup mRadioGroup;
    @InjectView(R.id.main_home)
    RadioButton main_home;
    @InjectView(R.id.main_item)
    RadioButton main_item;
    @InjectView(R.id.main_cunWu)
    RadioButton main_cunWu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_mean);
        ButterKnife.inject(this);
        f_manager = getSupportFragmentManager();
        // Home is checked before the listener is attached, so this first check never reaches
        // onCheckedChanged.
        main_home.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    public MainMean() {
        super();
    }

    public static MainMean newInstance() {
        MainMean ma = new MainMean();
        return ma;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_home:
                break;
            case R.id.main_item:
                break;
            case R.id.main_cunWu:
                break;
        }
    }

    public void refresh() {
        // recreate rebuilds the activity, so onCreate runs again and checks home anew.
        recreate();
    }

    /**
     * Replaces whatever is in R.id.content; when isFirst is false, the change goes on the back
     * stack so Back returns to the previous fragment. f_manager is set in onCreate, so this must
     * not be called before that.
     */
    public void changFragment(Fragment fragment, boolean isFirst) {
        FragmentTransaction transaction = f_manager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        if (!isFirst) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
