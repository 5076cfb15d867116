/*
 * Lists stores page by page, with a keyword search, pull-down refresh and pull-up load-more, and
 * opens a details screen when a row is tapped. Each request goes through the presenter's
 * getStoreList with the current page, keyword and tag, and replies arrive in the
 * getStoreList(StoreListResult) callback or in showError. The fields page, name and dataKindSign
 * are shared: each trigger sets them before it asks, and the reply handlers read dataKindSign to
 * choose between replacing and appending rows. The handlers roll page back when a load-more fails
 * or comes back empty.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.StoreDetailsResult;
import com.pelvolin.volunteer_dy.bean.StoreListResult;
import com.pelvolin.volunteer_dy.personalenter.activity.StoreDetailsActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.LoveStoreAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.LoveStorePresenter;
import com.pelvolin.volunteer_dy.personalenter.view.LovewStoreView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(LoveStorePresenter.class)
public class FragmentLoveStore extends BasePresentFragment<LoveStorePresenter> implements LovewStoreView, PullToRefreshBase.OnRefreshListener2 {


    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button searchBt;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    private LoveStoreAdapter adapter;
    /**
     * Search keyword sent with every request. It stays empty until the search button sets it, and
     * later refreshes and load-mores keep using it.
     */
    String name = "";
    String tag = FragmentLoveStore.class.getName();
    /**
     * One-based page number of the latest request. Load-more raises it before asking, and failures
     * lower it again.
     */
    int page=1;
    /**
     * showError and both branches of a load-more reply set this back to 0.
     */
    int dataKindSign = 0;//数据状态，0默认刷新，1加载更多
    /**
     * Rows the adapter shows. The click handler indexes into this list, so it must stay the same
     * list that was passed to the adapter.
     */
    private List<StoreListResult.DataBean> databean = new ArrayList<>();
    public FragmentLoveStore() {
        // Required empty public constructor
    }

    public static FragmentLoveStore newInstance() {
        FragmentLoveStore fragment = new FragmentLoveStore();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View m_item = inflater.inflate(R.layout.fragment_love_store, null);
        ButterKnife.inject(this, m_item);
        // The first page is requested with the empty keyword as soon as the views are bound.
        getPresenter().getStoreList(String.valueOf(page), name, tag);
        initListener();
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming stops stray spaces from changing the query. A new search restarts at
                // page 1 in replace mode, so it drops the earlier rows.
                name = search.getText().toString().trim();
                page = 1;
                dataKindSign = 0;
                getPresenter().getStoreList(String.valueOf(page), name, tag);
            }
        });
        return m_item;
    }

    private void initListener() {
        // BOTH enables pulling down and pulling up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through this fragment as the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setFocusable(true);
        adapter = new LoveStoreAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list puts a header row at position 0, so tapping the first
                // store gives position 1, which maps to databean.get(0).
                bundle.putString("sId",databean.get(position-1).getID());
                openActivity(StoreDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the injected fields are null until the next onCreateView binds them.
        ButterKnife.reset(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(Object data) {
    
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // The refresh indicator stops whether the failed request was a refresh or a load-more.
        listView.onRefreshComplete();
        // A failed load-more undoes its increment, so if page 3 fails, page goes back to 2 and the
        // next pull-up asks for page 3 again.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pulling down always restarts at page 1 and replaces the rows.
        dataKindSign = 0;
        page = 1;
        getPresenter().getStoreList(String.valueOf(page), name, tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        // For example, after page 2 has loaded, this asks for page 3 and marks the reply to be
        // appended.
        page ++;
        getPresenter().getStoreList(String.valueOf(page), name, tag);
    }

    @Override
    public void getStoreDetails(StoreDetailsResult data) {
    }

    @Override
    public void getStoreList(StoreListResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        // Rows are used only when data is present and isError(result) returns true. Otherwise the
        // reply just ends the refresh.
        if (data.getData() != null) {
            if (isError(data.getResult())){
                if (dataKindSign == 0) {
                    // A first page replaces the list, so a search with no match shows no rows.
                    databean = data.getData();
                    adapter.setData(databean);
                }else if (dataKindSign == 1) {
                    // A non-empty page is appended after the rows already shown.
                    if (data.getData().size()>0)
                    {
                        // The page goes into databean, which the adapter then shows, so row clicks map
                        // to the right store.
                        databean.addAll(data.getData());
                        adapter.setData(databean);
                        dataKindSign = 0;
                    }else {
                        // An empty page undoes the increment without going below 1, so if page 4
                        // comes back empty, page goes back to 3 and the user sees the no-more-data
                        // toast.
                        dataKindSign = 0;
                        if (page > 1)
                        {
                            page--;
                        }
                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        // The mode is set back to BOTH so pulling up stays available for later
                        // attempts.
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }
        }
    }

}
