/*
 * Shows a person's information screen: a titled header with a back button and a pager of one or
 * two pages built from ids passed in the launching intent. onCreate binds the views and reads the
 * PID, AID and OID extras, and only then builds the pages in initData. Without a PID extra it only
 * shows an error toast and sets no pager adapter.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.MessageAdapter;
import com.pelvolin.volunteer_dy.personalenter.fragment.CourseFragment;
import com.pelvolin.volunteer_dy.personalenter.fragment.PersonalTheHomepageFragment;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BasePresentActivity {
    /**
     * Filled from the intent in onCreate before initData passes them to the fragments.
     */
    private String pid = "";
    private String aid = "";
    private String oid = "";

    @InjectView(R.id.ap_tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.ap_viewPager)
    ViewPager viewpager;
    @InjectView(R.id.xh_title)
    XHeader xHeader ;
    public static final String KEY_PID = "PID";
    public static final String KEY_AID = "AID";
    public static final String KEY_OID= "OID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.inject(this);
        xHeader.setTitle("个人信息");
        xHeader.setLeftAsBack(R.drawable.back);
        if (hasExtra(KEY_PID)) {
            pid = getIntent().getStringExtra(KEY_PID);
            aid = getIntent().getStringExtra(KEY_AID);
            oid = getIntent().getStringExtra(KEY_OID);
            initData();
        } else {
            showToast("数据传递异常,请退出后重试");
        }

    }

    /**
     * The tab strip starts hidden and is shown only when a second page exists. With an empty pid
     * both the homepage and course pages are added; any other pid gives a single homepage page and
     * no tabs. The tabs take their titles from the first element of each adapter pair.
     */
    private void initData() {
        tabLayout.setVisibility(View.GONE);
        List<Pair<String, Fragment>> fragments = new ArrayList<>();
        fragments.add(Pair.create("个人主页", PersonalTheHomepageFragment.newInstance(pid, aid, oid)));
        if (pid.equals("")) {
            tabLayout.setVisibility(View.VISIBLE);
            fragments.add(Pair.create("志愿历程", CourseFragment.newInstance(pid)));
        }
        MessageAdapter pagerAdapter = new MessageAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

}
