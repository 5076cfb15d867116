/*
 * Hosts the user's activities as swipeable pages in a ViewPager fed by MyActivityAdapter and
 * linked to a TabLayout, with a back image and a create button above them. initView reads the
 * stored role to decide whether the create button shows, and tapping it starts CreateActivity with
 * request code 32. Result codes 322 and 321 from any started screen switch the pager to page 1 or
 * page 0.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.MyActivityAdapter;

/**
 * EXPLAIN: 我的活动
 */
public class MyActivity extends BasePresentActivity {
    @InjectView(R.id.myactivity_tablayout)
    TabLayout myactivity_tablayout;
    @InjectView(R.id.myactivity_viewpager)
    ViewPager myactivity_viewpager;
    @InjectView(R.id.myactivity_title_left)
    ImageView myactivity_title_left;
    @InjectView(R.id.myactivity_title_right)
    Button myactivity_title_right;
    /**
     * Role string read in initView; it controls only the create button's visibility.
     */
    String login = "";


    private MyActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myactivity);
        ButterKnife.inject(this);
        initView();
        initClick();
    }

    private void initClick() {
        myactivity_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myactivity_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyActivity.this,CreateActivity.class);
                startActivityForResult(intent,32);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==322){
            myactivity_viewpager.setCurrentItem(1);
        }else if(resultCode==321){
            myactivity_viewpager.setCurrentItem(0);
        }
    }

    private void initView() {
        login = SharePreferenceUtil.getInstance().getRole();
        // For roles other than personal or group, the button keeps the visibility set in the
        // layout.
        if (login.equals("personal")){
            myactivity_title_right.setVisibility(View.GONE);
        }else if(login.equals("group")){
            myactivity_title_right.setVisibility(View.VISIBLE);
        }
        adapter = new MyActivityAdapter(getSupportFragmentManager());
        myactivity_viewpager.setAdapter(adapter);
        myactivity_viewpager.setCurrentItem(0);
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        myactivity_tablayout.setupWithViewPager(myactivity_viewpager);
    }
}
