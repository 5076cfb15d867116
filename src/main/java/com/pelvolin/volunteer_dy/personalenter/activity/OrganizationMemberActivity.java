/*
 * Shows a pull-to-refresh grid of a group's members, loaded page by page through the presenter,
 * and opens a person screen when a member is tapped. onCreate reads the group id, requests page 1,
 * then sets up the adapter and refresh handlers. Pull-down sets page to 1 and pull-up increases
 * it. getOrgMemberList chooses between replacing and appending by whether page is 1, and turns
 * pull-up off on an empty page. showError steps page back. The other view callbacks do nothing
 * here.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.ActUserAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.OrgMemberListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.OrgListView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(OrgMemberListPresenter.class)
public class OrganizationMemberActivity extends BasePresentActivity<OrgMemberListPresenter> implements OrgListView {
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshGridView listView;
    String pid;
    private static final String TAG = OrganizationMemberActivity.class.getName();

    private ActUserAdapter adapter;
    int page = 1;
    /**
     * Reassigned to each response list. The adapter keeps its own rows through setList and
     * appendToList, and clicks read from adapter.getList().
     */
    private List<OrgMemberListResult.DataBean> dataBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.inject(this);
        pid = getIntent().getExtras().getString("ID");
        getPresenter().getOrgMemberList(pid,page+"",TAG);
        initView();
        initRefresh();
    }

    private void initView() {
        xHeader.setTitle("团体成员");
        xHeader.setLeftAsBack(R.drawable.back);
        adapter = new ActUserAdapter(dataBean,this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Grid positions map straight to adapter rows, so no header offset is applied
                // here.
                bundle.putString("PID",adapter.getList().get(position).getID());
                bundle.putString("AID","");
                // Passes the group id along with the tapped member's id.
                bundle.putString("OID",pid);
                openActivity(PersonalActivity.class,bundle);
            }
        });
    }

    private void initRefresh(){
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down does not turn pull-up back on itself. That happens only when a
                // non-empty response reaches setMode(BOTH) in getOrgMemberList.
                page = 1;
                getPresenter().getOrgMemberList(pid,page+"",TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                    // page is not stepped back when a page comes back empty (only when the request
                    // fails). Pull-up is turned off instead until a pull-down resets page to 1.
                    page++;
                getPresenter().getOrgMemberList(pid,page+"",TAG);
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
    public void getResult(Object data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        listView.onRefreshComplete();
        // A failed first load stays at page 1. A failed pull-up of page 3 goes back to page 2.
        if (page > 1) {
            page--;
        }
        showToast(error);
    }

    @Override
    public void getOrgMemberList(OrgMemberListResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        if (data != null) {
            if (isError(data.getResult())) {
                dataBean = data.getData();
                if (dataBean == null || dataBean.size() == 0)
                {
                    // An empty later page keeps the rows and shows a toast. An empty first page
                    // clears the grid instead. Either way, pull-up is turned off.
                    if (page > 1) {
                        showToast("没有更多数据");
                    }else{
                        adapter.cleanList();
                    }
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                // Page 1 replaces the rows and later pages append. For example, after a pull-down,
                // page is 1 again, so the grid is rebuilt from scratch.
                if (page == 1) {
                    adapter.setList(dataBean);
                } else {
                    adapter.appendToList(dataBean);
                }
            } else if (!TextUtils.isEmpty(data.getMessage())) {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void getOrgWaitReviewList(OrgWaitReviewListResult data) {

    }

    @Override
    public void getAgreeApply(BaseResult data) {

    }


}
