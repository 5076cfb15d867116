/*
 * Supplies a fixed two-page pager: the constructor fills a title list and a fragment list at the
 * same indices, and the overrides read both by position.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvolin.volunteer_dy.personalenter.fragment.MyCreateOrganization;
import com.pelvolin.volunteer_dy.personalenter.fragment.MyJoinOrganization;

import java.util.ArrayList;
import java.util.List;

/**
 * Two organization tabs: page 0 the joined organizations, page 1 the created ones
 * (MyOrganizationActivity selects them with result codes 311 and 312).
 */
public class MyOrganizationAdapter extends FragmentPagerAdapter {

    /**
     * Index-aligned with mTitleList, so adding a page means adding to both lists in the same
     * order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();

    public MyOrganizationAdapter(FragmentManager fm) {
        super(fm);
        mTitleList.add(0, "我加入的");
        mTitleList.add(1, "我创建的");
        // Created once in the constructor, so each page keeps the fragment its factory returned
        // for the whole life of the adapter.
        fragments.add(MyJoinOrganization.getMyJoinOrganization());
        fragments.add(MyCreateOrganization.getMyCreateOrganization());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
