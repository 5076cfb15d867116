/*
 * Lists the members of one activity in a paged pull-to-refresh grid. onCreate reads the PID and
 * TYPE extras, requests page 1, then sets up the grid and its refresh listener. Pulling down
 * resets page to 1, and pulling up increments it. The presenter answers through getActMemberList,
 * which replaces or appends rows and sets the refresh mode, or through showError, which rolls back
 * page. Tapping a member opens PersonalActivity for that user.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActImagesResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.ActUserAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.ActMemberPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActMemberView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 活动成员
 */
@RequiresPresenter(ActMemberPresenter.class)
public class ActMemberActivity extends BasePresentActivity<ActMemberPresenter> implements ActMemberView {
    public static final String TAG = ActMemberActivity.class.getName();
    /**
     * Both keys are uppercase, unlike the "pid" key in ActImageAct.
     */
    public static final String KEY_PID = "PID";
    public static final String KEY_TYPE = "TYPE";
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshGridView listView;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    private ActUserAdapter adapter;
    List<OrgMemberListResult.DataBean> dataBean = new ArrayList<>();
    private String pid;
    /**
     * Every request sends this same status value.
     */
    private String status = "2";
    /**
     * Page numbers start at 1. page is incremented before a load-more request and stepped back if
     * that request fails.
     */
    int page = 1;
    private String type;
    /**
     * The adapter starts on this empty list. Each successful response reassigns the field, but
     * rows reach the adapter only through setList or appendToList.
     */
    private List<OrgMemberListResult.DataBean> listData = new ArrayList<>();//显示数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.inject(this);
        // Without PID, nothing is requested and the grid gets no adapter or listeners. type is
        // null when the TYPE extra is missing.
        if (hasExtra(KEY_PID)) {
            pid = getIntent().getStringExtra(KEY_PID);
            type = getIntent().getStringExtra(KEY_TYPE);
            showHUD();
            getPresenter().getActMemberList(false, pid, String.valueOf(page), type, status, TAG);
            initView();
            initRefresh();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initView() {
        xHeader.setTitle("活动成员");
        xHeader.setLeftAsBack(R.drawable.back);
        adapter = new ActUserAdapter(listData, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle bundle = new Bundle();
                // Position i indexes the adapter's list directly.
                String userId = adapter.getList().get(i).getID();
                String aid = pid;
                // The target screen receives the member id as PID, this activity's id as AID and
                // an empty OID.
                String OID = "";
                bundle.putString("PID", userId);
                bundle.putString("AID", aid);
                bundle.putString("OID", OID);
                openActivity(PersonalActivity.class, bundle);
            }
        });
    }

    @Override
    public void getActMemberList(OrgMemberListResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        if (data != null) {
            if (isError(data.getResult())) {
                listData = data.getData();
                List<OrgMemberListResult.DataBean> t_articles = listData;
                // An empty page 1 clears the grid, and an empty later page only toasts. In both
                // cases pull-up is disabled until a non-empty response restores BOTH. For example,
                // page 3 coming back empty leaves page at 3, and only a pull-down, which resets
                // page to 1, can load again.
                if (t_articles == null || t_articles.size() == 0) {
                    if (page > 1) {
                        showToast("没有更多数据");
                    } else {
                        adapter.cleanList();
                    }
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                // Page 1 replaces the rows, and any later page is appended.
                if (page == 1) {
                    adapter.setList(t_articles);
                } else {
                    adapter.appendToList(t_articles);
                }
            } else {
                // A failure is announced only when the server sent a message.
                if (!TextUtils.isEmpty(data.getMessage())) {
                    showToast(data.getMessage());
                }
            }
        }
    }

    @Override
    public void getUserCheck(BaseResult data) {

    }

    @Override
    public void getActImages(ActImagesResult data) {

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
        // This undoes the increment from pull-up. For example, a failed request for page 3 sets
        // page back to 2, so the next pull-up asks for 3 again. Page never drops below 1.
        if (page > 1) {
            page--;
        }
        showToast(error);
    }

    private void initRefresh() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        // emptyValue is shown whenever the adapter has no rows.
        listView.setEmptyView(emptyValue);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                getPresenter().getActMemberList(false, pid, String.valueOf(page), type, status, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The increment happens before the request, and showError reverts it on failure.
                page++;
                getPresenter().getActMemberList(false, pid, String.valueOf(page), type, status, TAG);
            }
        });
    }

}
