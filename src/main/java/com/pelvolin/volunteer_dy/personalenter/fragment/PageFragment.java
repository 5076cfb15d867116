/*
 * Shows one dynamic type's content as a banner carousel above a list, both inside a
 * pull-to-refresh scroll view, with pages fetched by DynamicPresenter. The type id arrives through
 * the arguments built by newInstance, and onCreateView sends the first request. Pull gestures set
 * page and dataKindSign before each request. getDynamicList reads dataKindSign to decide whether a
 * response replaces the list and banner or appends to the list. showError and empty load-more
 * replies move page back, and banner rebuilds go through handler, which calls initData again.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.ActicleInfoResult;
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.bean.DynamicTypeResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ArticleInfoAct;
import com.pelvolin.volunteer_dy.personalenter.adapter.BannerAdapter;
import com.pelvolin.volunteer_dy.personalenter.adapter.DynamicAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.DynamicPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.DynamicView;
import com.pelvolin.volunteer_dy.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DynamicPresenter.class)
public class PageFragment extends BasePresentFragment<DynamicPresenter> implements DynamicView,
        PullToRefreshBase.OnRefreshListener2 {

    private static final String KEY_PID = "pid";
    private static final String TAG = PageFragment.class.getName();

    @InjectView(R.id.empty_value)
    TextView empty_value;
    @InjectView(R.id.cBanner)
    ConvenientBanner cBanner;
    @InjectView(R.id.linear)
    LinearLayout linear;
    @InjectView(R.id.listView)
    MyListView mlistView;
    @InjectView(R.id.pScrollView)
    PullToRefreshScrollView scrollView;

    //类型ID
    private String type_id = "";
    //请求页码
    private int page = 1;
    //0下拉刷新；1加载更多
    int dataKindSign = 0;
    private DynamicAdapter mAdapter;
    /**
     * Holds the same value as TAG and is the tag sent with every getDynamicList request.
     */
    private String tag = PageFragment.class.getName();

    //轮播图数据集合
    private List<DynamicListResult.DataBean.HeaderBean> bannerList = new ArrayList<>();
    //动态列表对应的数据集合
    private List<DynamicListResult.DataBean.ListBean> dynamicList = new ArrayList<>();

    public static PageFragment newInstance(String dynamicTypeId) {
        PageFragment pageFragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PID, dynamicTypeId);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        // Only a non-empty type id starts the first load; otherwise type_id stays as initialised
        // and nothing is requested until a pull.
        if (!bundle.getString(KEY_PID).isEmpty()) {
            type_id = bundle.getString(KEY_PID);
            // A view made again (the pager let it go) starts again at page 1.
            page = 1;
            getPresenter().getDynamicList(type_id, String.valueOf(page), tag);
        }
        // initListener wires the scroll view and the empty view, and initView builds the adapter
        // over dynamicList. initData then sets up the banner from bannerList, which stays empty
        // until a response fills it, so the banner starts hidden.
        initListener();
        initView();
        initData();
        return view;
    }

    private void initData() {
//        判断条幅栏是否展示
        if (bannerList.size() != 0) {
            cBanner.setVisibility(View.VISIBLE);
        } else {
            cBanner.setVisibility(View.GONE);
        }
        initBanner();
    }


    private void initBanner() {
        //设置指示器的位置（枚举类型：左、中、右）。
        cBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        cBanner.setPages(() -> new BannerAdapter(), bannerList)
                //设置指示器的图片
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // A single item stays still; zero or several items turn automatically every 5000 ms.
        if (bannerList.size() == 1) {
            cBanner.stopTurning();
        } else {
            cBanner.startTurning(5000);
        }
    }

    private void initListener() {
        // 上拉下拉都支持
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        empty_value.setText("暂无相关数据");
        // The empty text is attached to the inner list, so it shows when the adapter has no rows.
        mlistView.setEmptyView(empty_value);
        scrollView.setOnRefreshListener(this);
    }

    private void initView() {
        mAdapter = new DynamicAdapter(dynamicList, getActivity());
        mlistView.setAdapter(mAdapter);
        mlistView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // position is used as is; after each response dynamicList holds the same rows as the
            // adapter, so it indexes the tapped entry.
            bundle.putString("articleID", dynamicList.get(position).getID());
            openActivity(ArticleInfoAct.class, bundle);
        });
    }

    @Override
    public void getDynamicList(DynamicListResult data) {
        // The spinner stops for every response, including one with no data.
        scrollView.onRefreshComplete();
        if (data.getData() != null) {

            if (dataKindSign == 0) {
//                刷新
                if (data.getData().getHeader().size() > 0) {
                    bannerList = data.getData().getHeader();
                    // 用Handler在UI线程初始化轮播图
                    handler.sendEmptyMessage(1);
                }
                // list可能没有值，但都要刷新界面的，所以判断条件为>=
                if (data.getData().getList().size() >= 0) {
                    // dynamicList now points at the response list, so later load-more pages append
                    // into that list.
                    dynamicList = data.getData().getList();
                    mAdapter.setData(data.getData().getList());
                }

            } else if (dataKindSign == 1) {
//                加载更多
                // list可能有值，所以判断条件为!=0且必须刷新界面
                if (data.getData().getList().size() > 0) {
                    dynamicList.addAll(data.getData().getList());
                    mAdapter.setData(dynamicList);
                    dataKindSign = 0;// 默认为刷新
                } else {
                    // 如果没有更多数据则恢复重发请求前请求页数
                    dataKindSign = 0;// 默认为刷新
                    // Example: pulling up from page 2 asks for page 3. An empty reply sets page
                    // back to 2 and switches to PULL_FROM_START, so pull-up stays off until
                    // onPullDownToRefresh sets BOTH again.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            }
        } else if (dataKindSign == 1) {
            dataKindSign = 0;// 默认为刷新
            // Null data on a load-more also undoes the page increment, so the same page is
            // requested next time.
            page--;
        }
    }

    @Override
    public void getArticleInfo(ActicleInfoResult data) {
    }

    @Override
    public void getDynamicType(DynamicTypeResult data) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    //得到数据后刷新轮播图
    private Handler handler = new Handler() {
        // The Handler is created when the fragment is constructed, so handleMessage runs on that
        // thread's looper; message 1 is the only one acted on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void getResult(Object data) {
    }

    @Override
    public void showError(String error) {
        showToast(error);
        scrollView.onRefreshComplete();
        // Only a failed load-more moves page back; a failed refresh keeps page at 1.
        if (dataKindSign == 1) {
            dataKindSign = 0;// 默认为刷新
            page--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        dataKindSign = 0;// 下拉刷新
        // Restoring BOTH turns pull-up back on after an empty load-more switched it off.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        getPresenter().getDynamicList(type_id, String.valueOf(page), tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page is raised before the request; getDynamicList or showError lowers it again if no
        // rows come back.
        page++;
        dataKindSign = 1;// 上拉加载更多
        getPresenter().getDynamicList(type_id, String.valueOf(page), tag);
    }
}
