/*
 * Supplies one PageFragment for each DynamicTypeResult.DataBean to a view pager, and titles each
 * page with the entry's NAME. The constructor builds every fragment from its entry's CODE. getItem
 * only hands back the prebuilt instance for that position.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;
import com.pelvolin.volunteer_dy.personalenter.fragment.PageFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private List<DynamicTypeResult.DataBean> data = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private Fragment fragment;

    public TabFragmentAdapter(FragmentManager fm, List<DynamicTypeResult.DataBean> databean) {
        super(fm);
        this.data = databean;
        initFragment();
    }


    /**
     * Must run after data is assigned, because it reads data. Position i in fragmentList matches
     * entry i in data.
     */
    private void initFragment() {
        for (int i = 0; i < data.size(); i++) {
            fragmentList.add(PageFragment.newInstance(data.get(i).getCODE()));
        }

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        fragment = fragmentList.get(position);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getNAME();
    }
}
