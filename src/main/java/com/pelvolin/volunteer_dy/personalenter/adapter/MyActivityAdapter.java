/*
 * Supplies the pages and page titles of a fragment pager, chosen by the user role read from
 * SharePreferenceUtil when the adapter is built. The role field is set before the constructor body
 * runs, so initTitle and the fragment choice both see it.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.personalenter.fragment.MySignActivity;

import java.util.ArrayList;
import java.util.List;

public class MyActivityAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<Fragment>();
    List<String> mTitleList = new ArrayList<String>();//页标题
    private Fragment fragment;
    String login = SharePreferenceUtil.getInstance().getRole();

    public MyActivityAdapter(FragmentManager fm) {
        super(fm);
        initTitle();
        // For "personal", one fragment and one title are added. For "group", only a title is
        // added, so getCount is 0, and other roles get neither.
        if (login.equals("personal")) {
            fragments.add(MySignActivity.getMySignActivity());
        } else if (login.equals("group")) {
        }

    }

    private void initTitle() {
        if (login.equals("personal")) {
            mTitleList.add(0, "我报名的");
        } else if (login.equals("group")) {
            mTitleList.add(0, "我发起的");

        }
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
