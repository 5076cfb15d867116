/*
 * Supplies a view pager with one FragmentProjectLeftPage for each TypeMethodResult, created from
 * the entry's id and titled by its type_name. The page count and the titles both read data
 * directly, so the list passed in decides both.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvolin.volunteer_dy.bean.TypeMethodResult;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentProjectLeftPage;

import java.util.ArrayList;
import java.util.List;

public class TabProjectAdapter extends FragmentPagerAdapter {
    private List<TypeMethodResult> data = new ArrayList<>();
    private Context context;


    public TabProjectAdapter(FragmentManager fm, List<TypeMethodResult> databean) {
        super(fm);
        this.data = databean;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only when it has
        // no fragment stored for that position.
        return FragmentProjectLeftPage.newInstance(data.get(position).getId());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getType_name();
    }
}
