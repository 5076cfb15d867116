/*
 * Shows a searchable, paged list of volunteer groups. onCreate requests page 1 with an empty
 * keyword. The pull-down, pull-up and search-button handlers each call the presenter again with
 * the current page and keyword. dataKindSign tells getAllStatOrganization whether the response
 * replaces the rows or is appended to them, and showError reverses a failed append. Tapping a row
 * opens OrgDetailsAct with that group's id.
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
import com.pelvolin.volunteer_dy.personalenter.adapter.AllStatOrganizationAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.AllStatPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.AllStatView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 全市组织
 */
@RequiresPresenter(AllStatPresenter.class)
public class AllStatOrganizationActivity extends BasePresentActivity<AllStatPresenter>
        implements AllStatView,PullToRefreshBase.OnRefreshListener2,View.OnClickListener {
    private AllStatOrganizationAdapter adapter;
    @InjectView(R.id.top)   XHeader xHeader;
    @InjectView(R.id.listView) PullToRefreshListView listView;
    @InjectView(R.id.search) EditText search;
    @InjectView(R.id.search_bt) Button search_bt;

    // 请求数据标志
    private String tag = AllStatOrganizationActivity.class.getName();
    // 当前第几页,若大于1，说明已经上拉刷新过
    private int page = 1;
    // 搜索的关键字
    String keyword = "";
    // 当前数据是否上拉拿到的
    int dataKindSign = 0;//0初始化,1上拉追加
    /**
     * One bundle is reused for every tap, so each tap overwrites the same keys.
     */
    private Bundle bundle = new Bundle();
    /**
     * This is the list the adapter shows. Initial loads swap in the response's list, and appends
     * add to it in place.
     */
    private List<AllOrganizationResult.DataBean> databean = new ArrayList<AllOrganizationResult.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_stat);
        ButterKnife.inject(this);
        xHeader.setTitle("志愿团体");
        xHeader.setLeftAsBack(R.drawable.back);
        getPresenter().getAllStatOrganization(String.valueOf(page), keyword,tag);

        initListener();
        search_bt.setOnClickListener(this);

    }

    //初始化listView
    private void initListener() {
        listView.setMode(PullToRefreshBase.Mode.BOTH); // 设置模式
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setFocusable(true);

        adapter = new AllStatOrganizationAdapter(this,databean);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //实现页面跳转
                bundle.putString("pid",databean.get(i-1).getID());//组织id
                bundle.putString("menu","other");
                openActivity(OrgDetailsAct.class,bundle);
            }
        });
    }

    @Override
    public void getAllStatPersonal(AllStatPresenterResult data) {
    }

    //获取志愿团体
    @Override
    public void getAllStatOrganization(AllOrganizationResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        // When the data list is null or isError returns false, the rows stay as they are and no
        // message is shown.
        if(data.getData()!=null&&isError(data.getResult())){

            // Initial-load mode replaces the rows. An empty response (a search matching nothing)
            // clears them.
            if (dataKindSign==0){

                if(data.getData().size()>0){
                    // The response's list becomes databean itself, so later appends are added to
                    // it.
                    databean = data.getData();
                    adapter.setData(databean);
                }else{
                    databean.clear();
                    adapter.setData(databean);
                }

            }else if (dataKindSign==1){

                // Append mode adds rows to databean, which the adapter then shows, then returns the
                // flag to 0 so the next response replaces again.
                if(data.getData().size()>0){
                    databean.addAll(data.getData());
                    adapter.setData(databean);
                    dataKindSign=0;
                }else{
                    dataKindSign=0;
                    // An empty append steps page back: if pulling up to page 3 returns nothing,
                    // page becomes 2 and the next pull-up asks for 3 again. Unlike
                    // ActMemberActivity, pull-up stays enabled.
                    if(page>1){
                        page = page - 1;
                    }
                    Toast.makeText(this,"没有更多数据",Toast.LENGTH_SHORT).show();
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        }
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
        // Only a failed append rolls page back. A failed initial load or refresh leaves page at 1.
        if(dataKindSign==1){
            dataKindSign=0;
            page = page - 1;
        }
        showToast(error);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing the flag makes the response replace the rows rather than append to them.
        dataKindSign=0;
        page=1;
        getPresenter().getAllStatOrganization(String.valueOf(page), keyword,tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign=1;
        page++;
        getPresenter().getAllStatOrganization(String.valueOf(page), keyword,tag);
    }

    @Override
    public void onClick(View view) {
        // Both branches send the same request, so an empty keyword reloads the unfiltered list
        // from page 1. dataKindSign is left unchanged. Once every earlier append has finished it
        // is 0, so the search result replaces the rows.
        keyword = search.getText().toString().trim();
        page = 1;
        if(!TextUtils.isEmpty(keyword)){
            getPresenter().getAllStatOrganization(String.valueOf(page), keyword,tag);
        }else{
            getPresenter().getAllStatOrganization(String.valueOf(page), keyword,tag);
        }
    }
}
