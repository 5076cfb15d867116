/*
 * Shows training videos in a pull-to-refresh grid, with an auto-turning banner above it, and loads
 * the data through VideoPresenter. onCreateView requests page 1, pull-down reloads page 1 and
 * pull-up asks for the next page; each request is tagged with this class name. Replies arrive in
 * getVideoList, which replaces or appends the grid rows according to dataKindSign and then
 * refreshes the banner from the header list. showError and getVideoList share page and
 * dataKindSign, so a failed or empty load-more rolls the page counter back.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.bean.VideoResultInfo;
import com.pelvolin.volunteer_dy.personalenter.activity.VideoActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.TrainBannerAdapter;
import com.pelvolin.volunteer_dy.personalenter.adapter.VideoAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.VideoPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.VideoResultView;
import com.pelvolin.volunteer_dy.widget.NonScrollGridView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(VideoPresenter.class)
public class FragmentTrain extends BasePresentFragment<VideoPresenter> implements VideoResultView {
    @InjectView(R.id.cbanner)
    ConvenientBanner banner;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.gv_view)
    NonScrollGridView gridView;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView scrollView;

    private VideoAdapter mAdapter;
    /**
     * 1-based number of the page last requested; pull-up increments it before asking.
     */
    private int page = 1;
    /**
     * 0 means the next reply replaces the grid and banner; 1 means it is appended to the grid as a
     * further page. The refresh listeners set it, and it goes back to 0 once a load-more reply or
     * error has been handled.
     */
    private int dataKindSign = 0;
    /**
     * Sent with every getVideo call to identify this screen's requests.
     */
    private String tag = FragmentTrain.class.getName();
    private List<VideoResult.DataBean.ListBean> listData = new ArrayList<>();
    private List<VideoResult.DataBean.HeaderlistBean> bannerList = new ArrayList<>();

    public static FragmentTrain newInstance() {
        FragmentTrain fragment = new FragmentTrain();
        return fragment;
    }

    public FragmentTrain() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View m_item = inflater.inflate(R.layout.fragment_train, null);
        ButterKnife.inject(this, m_item);
        page = 1;
        // Requests page 1 as soon as the views are bound; the reply is handled in getVideoList.
        getPresenter().getVideo(String.valueOf(page), tag);
        initView();
        initListener();
        return m_item;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void initView() {
        xHeader.setTitle("志愿培训");
        gridView.setAdapter(mAdapter);
    }

    /**
     * Shows the banner only when there is at least one header item, then rebinds its pages.
     */
    public void initData() {
        if (bannerList.size() != 0) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        initBanner();
    }

    private void initListener() {
        // BOTH enables pull-down to refresh and pull-up to load the next page.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh starts over at page 1 in replace mode and turns both pull directions
                // back on.
                page = 1;
                dataKindSign = 0;
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                getPresenter().getVideo(String.valueOf(page), tag);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Advances the page before requesting it. If the request fails or comes back
                // empty, showError or getVideoList steps it back, e.g. 2 returns to 1, so the next
                // pull-up asks for page 2 again.
                page++;
                dataKindSign = 1;
                getPresenter().getVideo(String.valueOf(page), tag);
            }
        });
        gridView.setFocusable(false);
        mAdapter = new VideoAdapter(listData, getActivity());
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // VideoActivity receives the tapped video's ID under the key PID.
                bundle.putString("PID", listData.get(position).getID());
                openActivity(VideoActivity.class, bundle);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(BaseResult data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        // Ends the refresh animation so the user can pull again.
        scrollView.onRefreshComplete();
        // Only a failed load-more undoes its page++; a failed refresh leaves page at 1.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }

    }

    private void initBanner() {
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new TrainBannerAdapter();
            }
        }, bannerList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // A single page is kept still; otherwise the pages turn every 5000 ms.
        if (bannerList.size() == 1) {
            banner.stopTurning();
        } else {
            banner.startTurning(5000);
        }
    }

    @Override
    public void getVideoResult(VideoResultInfo data) {

    }

    @Override
    public void getVideoList(VideoResult data) {
        dismissHUD();
        // Stops the refresh spinner before the early return, so a discarded reply still ends the
        // gesture.
        scrollView.onRefreshComplete();
        // A reply with no data, or one that arrives while the fragment is not visible, changes
        // nothing.
        if (data.getData() == null || !isVisible()) {
            return;
        }
        if (dataKindSign == 0) {
            // An empty first page leaves the current rows and banner in place.
            if (data.getData().getList().size() > 0) {
                // The banner keeps its previous items when the new reply has no header entries.
                if (data.getData().getHeaderlist().size() > 0) {
                    bannerList = data.getData().getHeaderlist();
                }
                listData = data.getData().getList();
                mAdapter.setData(data.getData().getList());
            }
        } else if (dataKindSign == 1) {
            if (data.getData().getList().size() > 0) {
                listData.addAll(data.getData().getList());
                mAdapter.setData(listData);
                dataKindSign = 0;
            } else {
                dataKindSign = 0;
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        // Rebinds the adapter and the banner so both reflect the lists just updated.
        initView();
        initData();
    }
}
