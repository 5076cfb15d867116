/*
 * Shows a tab strip over a pager with one page for each project start type from UtilTypeMethod.
 * onCreateView binds the views, sets the window to pan for the soft keyboard, loads the type list
 * and only then builds the adapter, so the adapter gets the fresh list. Pages live in the child
 * fragment manager, and the tab strip is tied to the pager.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.TypeMethodResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.TabProjectAdapter;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的社团 Left 活动报名
 */
public class FragmentProjectLeft extends BasePresentFragment {
    private static final String TAG = FragmentProjectLeft.class.getName();

    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager leftviewPager;
    public static final String KEY_SCREEN = "screen";
    TabProjectAdapter pagerAdapter;
    private String screen = "";
    private String state = "0";
    private String keyword = "";
    private List<TypeMethodResult> tab_data = new ArrayList<>();

    public static FragmentProjectLeft newInstance() {
        FragmentProjectLeft fragmentLeft = new FragmentProjectLeft();
        return fragmentLeft;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.project_left, container, false);
        ButterKnife.inject(this, view);
        // The window pans rather than resizes when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initDate();
        initView();
        return view;
    }

    private void initDate() {
        // Replaces the empty default list; initView relies on this having run first.
        tab_data = UtilTypeMethod.getInstance().getProjectStartType();

    }

    private void initView() {

        //初始化活动部门viewpager
        showToast(tab_data.size() + "");
        // The child manager keeps the page fragments nested inside this fragment.
        pagerAdapter = new TabProjectAdapter(getChildFragmentManager(), tab_data);
        leftviewPager.setAdapter(pagerAdapter);
        // Opens on index 1, the second page; ViewPager clamps the index when there are fewer
        // pages.
        leftviewPager.setCurrentItem(1);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Builds the tabs from the adapter's page titles and keeps tab selection and the pager's
        // page in step.
        tabLayout.setupWithViewPager(leftviewPager);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
