/*
 * Shows a placeholder page whose one button sends the user to login. onCreateView inflates the
 * layout, binds the button and attaches the click handler. Clicking starts LoginActivity and then
 * finishes every activity that AppManager tracks.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.api.AppManager;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.personalenter.activity.LoginActivity;

public class FragmentNO extends BasePresentFragment {

    @InjectView(R.id.button)
    Button button;
    /**
     * Never assigned, so openActivity receives null extras.
     */
    private Bundle bundle;

    public static FragmentNO newInstance() {
        FragmentNO fragment = new FragmentNO();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no, null);
        ButterKnife.inject(this, rootView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login screen is requested before the tracked activities are finished, so the
                // start call is issued while this fragment's host is still running.
                openActivity(LoginActivity.class, bundle);
                AppManager.getAppManager().finishAllActivity();
            }
        });
        return rootView;
    }
}
