/*
 * Shows a searchable, pageable list of volunteers. onCreate requests page 1, and the presenter
 * answers through getAllStatPersonal or showError. The fields page, keyword and dataKindSign are
 * shared between the request side (pull down, pull up, search button) and these callbacks. Pull
 * down and search ask for page 1 and replace the rows. Pull up asks for the next page and appends
 * it. Tapping a row opens PersonalActivity with that row's ID as PID.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.bean.AllOrganizationResult;
import com.pelvolin.volunteer_dy.bean.AllStatPresenterResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.AllStarsPersonalAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.AllStatPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.AllStatView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(AllStatPresenter.class)
public class AllStatPersonalActivity extends BasePresentActivity<AllStatPresenter> implements AllStatView, PullToRefreshBase.OnRefreshListener2, View.OnClickListener {

    @InjectView(R.id.top)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    private AllStarsPersonalAdapter adapter;

    /**
     * Rows shown by the adapter. A first-page load replaces this with the response list, and a
     * load-more grows it in place; after each change it is passed back to the adapter.
     */
    private List<AllStatPresenterResult.DataBean> databean = new ArrayList<AllStatPresenterResult.DataBean>();
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button search_bt;

    /**
     * 1-based page number, sent as a string with each request.
     */
    int page = 1;
    /**
     * 0 means the next response replaces the rows and 1 means it is appended. Only pull-up sets it
     * to 1, and it goes back to 0 once that response or its error is handled.
     */
    int dataKindSign = 0;
    /**
     * Trimmed search text, sent with every request including pull-to-refresh, so paging stays
     * inside the current search.
     */
    String keyword = "";
    /**
     * A single Bundle reused for every row tap; each tap overwrites PID, AID and OID before it is
     * passed on.
     */
    private Bundle bundle = new Bundle();
    /**
     * Passed as the last argument of every presenter request.
     */
    String tag = AllStatPersonalActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_stat);
        ButterKnife.inject(this);
        xHeader.setTitle("志愿者");
        xHeader.setLeftAsBack(R.drawable.back);
        // First load asks for page 1 with an empty keyword while dataKindSign is still 0, so the
        // response replaces the rows.
        getPresenter().getAllStatPresenter(String.valueOf(page), keyword,tag);
        initListener();
        search_bt.setOnClickListener(this);
    }

    private void initListener() {
        //设置监听器
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH enables pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh), and
        // scrolling stays allowed while a request is in flight.
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setFocusable(true);

        adapter = new AllStarsPersonalAdapter(this, databean);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the databean index, so position 1 reads
                // databean.get(0). AID and OID go out empty, leaving PID as the only id passed.
                bundle.putString("PID", databean.get(position - 1).getID());
                bundle.putString("AID", "");
                bundle.putString("OID", "");
                openActivity(PersonalActivity.class, bundle);
            }
        });
    }

    @Override
    public void getAllStatPersonal(AllStatPresenterResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        if (data.getData() != null) {
            if (isError(data.getResult())) {
                if (dataKindSign == 0) {
                    if (data.getData().size() > 0) {
                        // In the first-page case the response list becomes databean itself, so a
                        // later load-more appends into that list.
                        databean = data.getData();
                        adapter.setData(databean);
                    } else {
                        // An empty first page (a search matching nothing) clears the earlier rows.
                        databean.clear();
                        adapter.setData(databean);
                    }
                } else if (dataKindSign == 1) {
                    // Load-more case: for example, with 10 rows shown and page 2 returning 10, the
                    // new rows are appended to give 20, and dataKindSign drops back to 0.
                    if (data.getData().size() > 0) {
                        databean.addAll(data.getData());
                        adapter.setData(databean);
                        dataKindSign = 0;
                    } else {
                        dataKindSign = 0;
                        // An empty load-more means the requested page has nothing, so page steps
                        // back (3 to 2) and the next pull-up asks for 3 again. This branch never
                        // takes page below 1.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(AllStatPersonalActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }
        }

    }

    @Override
    public void getAllStatOrganization(AllOrganizationResult data) {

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
        dismissHUD();
        listView.onRefreshComplete();
        // A failed load-more is undone: dataKindSign returns to 0 and page goes back one. For
        // example, a pull-up that raised page to 4 and failed leaves it at 3.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
        showToast(error);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts from page 1 in replace mode and keeps the current keyword.
        dataKindSign = 0;
        page = 1;
        getPresenter().getAllStatPresenter(String.valueOf(page), keyword,tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        // page is advanced before the request and rolled back if that page comes back empty or
        // the request fails.
        page++;
        getPresenter().getAllStatPresenter(String.valueOf(page), keyword,tag);
    }

    @Override
    public void onClick(View v) {
        // The search button restarts paging at page 1 with the newly trimmed keyword. dataKindSign
        // is not touched here, so it is 0 unless a load-more response is still pending.
        keyword = search.getText().toString().trim();
        page = 1;
        // Both branches send the same request; an empty keyword is sent as the empty string.
        if (!TextUtils.isEmpty(keyword)) {
            //进行搜索
            getPresenter().getAllStatPresenter(String.valueOf(page), keyword,tag);
        } else {
            //返回默认
            getPresenter().getAllStatPresenter(String.valueOf(page), keyword,tag);
        }
    }
}
