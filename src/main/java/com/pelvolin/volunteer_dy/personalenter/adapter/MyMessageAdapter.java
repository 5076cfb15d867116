/*
 * Supplies a ViewPager with three fixed message pages for store, activity and team. Each page is a
 * MyMessageFragment built once in the constructor from its key. The fragment list and the title
 * list are filled in the same order, so position n gets the nth title. getItem hands back the
 * stored instance instead of creating a new one.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvolin.volunteer_dy.personalenter.fragment.MyMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();

    private  Fragment fragment;

    public MyMessageAdapter(FragmentManager fm) {
        super(fm);
        initTitle();
        fragments.add(MyMessageFragment.getMyMessageFragment("store"));
        fragments.add(MyMessageFragment.getMyMessageFragment("act"));
        fragments.add(MyMessageFragment.getMyMessageFragment("org"));
    }

    private void initTitle() {
        // Titles are inserted at explicit indexes 0 to 2, matching the order in which the
        // constructor adds the fragments.
        mTitleList.add(0, "商家消息");
        mTitleList.add(1, "活动消息");
        mTitleList.add(2, "团队消息");
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
            fragment = fragments.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
