/*
 * Builds a message-notice screen made of a header with a back button and a tab strip driven by a
 * view pager.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.MyMessageAdapter;
import com.pelvolin.volunteer_dy.widget.XHeader;

public class MyMessageActivity extends BasePresentActivity{
    @InjectView(R.id.mymessage_tablayout)
    TabLayout mymessage_tablayout;
    @InjectView(R.id.mymessage_viewpager)
    ViewPager mymessage_viewpager;
    @InjectView(R.id.mymessage_xheader)
    XHeader mymessage_xheader;

    private MyMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        ButterKnife.inject(this);
        mymessage_xheader.setTitle("消息通知");
        mymessage_xheader.setLeftAsBack(R.drawable.back);

        // The adapter takes the fragment manager to host the pages. It must be set on the pager
        // before setupWithViewPager so the tab layout can read its pages.
        adapter=new MyMessageAdapter(getSupportFragmentManager());
        mymessage_viewpager.setAdapter(adapter);
        mymessage_viewpager.setCurrentItem(0);

        // Links the two controls: swiping changes the selected tab and tapping a tab changes the
        // page.
        mymessage_tablayout.setupWithViewPager(mymessage_viewpager);
    }
}
