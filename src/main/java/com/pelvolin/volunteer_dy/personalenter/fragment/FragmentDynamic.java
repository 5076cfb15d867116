/*
 * Builds the volunteer dynamics screen: a titled header above tabs whose pages come from a list of
 * dynamic types. onCreateView sets the header title and asks DynamicPresenter for the types. The
 * answer arrives in getDynamicType, which creates a TabFragmentAdapter over the types and ties the
 * tab strip to the pager. Errors are shown as toasts, and the list, article and generic result
 * callbacks of DynamicView do nothing here.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.ActicleInfoResult;
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.TabFragmentAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.DynamicPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.DynamicView;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DynamicPresenter.class)
public class FragmentDynamic extends BasePresentFragment<DynamicPresenter> implements DynamicView {
    private static final String TAG = FragmentDynamic.class.getName();
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    private List<DynamicTypeResult.DataBean> tab_data = new ArrayList<>();

    public static FragmentDynamic newInstance() {
        FragmentDynamic fragment = new FragmentDynamic();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, null);
        ButterKnife.inject(this, view);
        xHeader.setTitle("志愿动态");
        // The class name is passed as the request tag. The tabs stay empty until getDynamicType is
        // called with the answer.
        getPresenter().getDynamicType(TAG);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object result) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void getDynamicType(DynamicTypeResult result) {
        dismissHUD();
        // Tabs are built only for a non-null result whose result code makes isError return true.
        // Otherwise the pager keeps its previous adapter, or has none.
        if (result != null && isError(result.getResult())) {
            tab_data = result.getData();
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), tab_data);
            viewPager.setAdapter(adapter);
            tabLayout.setTabsFromPagerAdapter(adapter);
            // setupWithViewPager links tab selection and page swipes in both directions and
            // rebuilds the tabs from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void getDynamicList(DynamicListResult result) {

    }

    @Override
    public void getArticleInfo(ActicleInfoResult result) {

    }
}
