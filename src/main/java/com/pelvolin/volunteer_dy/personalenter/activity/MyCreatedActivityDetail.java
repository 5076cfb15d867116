/*
 * Shows a screen with a header titled for starting an activity and a back arrow; onCreate sets the
 * layout and binds the header before initView fills it in.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.widget.XHeader;

/**
 *
 * 我创建的志愿活动详情
 *
 */
public class MyCreatedActivityDetail extends BasePresentActivity {

    @InjectView(R.id.xHeader)
    XHeader xHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreated);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {

        // xHeader is set by ButterKnife.inject in onCreate, which must run before this method.
        xHeader.setTitle("发起活动");
        xHeader.setLeftAsBack(R.drawable.back);

    }
}
