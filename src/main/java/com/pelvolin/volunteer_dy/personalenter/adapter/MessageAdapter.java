/*
 * Feeds a ViewPager with fragments from the given list of pairs, one page per pair, in list order.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import java.util.List;

/**
 * Pager over (title, fragment) pairs: the pair's first is the tab title, its second the page.
 */
public class MessageAdapter extends FragmentPagerAdapter {
    private List<Pair<String, Fragment>> fragments;

    public MessageAdapter(List<Pair<String, Fragment>> fragments, FragmentManager fm) {
        super(fm);
        // The list is kept, not copied; adding or removing pairs later must be followed by
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return fragments.get(position).first;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).second;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
