/*
 * Reviews the members of the activity whose id arrives as the PID extra, across three tabs. Every
 * tab change, pull-down, pull-up and successful check calls getActMemberList on the presenter, and
 * the reply replaces or extends the adapter's rows according to the page. Confirming an action
 * from the adapter's click callback sends getCheck, and getUserCheck then reloads the current tab.
 * The fields page, currentSelect, tabSelect and isExit carry the paging and tab state between
 * these calls.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActImagesResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.UserCheckAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.ActMemberPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActMemberView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import nucleus.factory.RequiresPresenter;

/**
 * Des： 人员审核（通过、退出）
 */
@RequiresPresenter(ActMemberPresenter.class)
public class UserCheckAct extends BasePresentActivity<ActMemberPresenter> implements ActMemberView, UserCheckAdapter.CallBack {

    private static final String TAG = UserCheckAct.class.getName();

    @InjectView(R.id.tabLayout)
    TabLayout mTabLayout;
    @InjectView(R.id.listView)
    PullToRefreshListView mListView;
    @InjectView(R.id.empty_value)
    TextView mEmptyValue;
    @InjectView(R.id.top)
    XHeader mTop;

    private UserCheckAdapter mAdapter;
    /**
     * TAG_LEFT and TAG_CENTER are the state codes sent to the server: 1 for the first tab, and 2
     * for both the second and third tabs.
     */
    private final int TAG_LEFT = 1;
    private final int TAG_CENTER = 2;
    private final int TAG_RIGHT = 2;
    /**
     * type is sent as "0" on every list request; stateAct is read from the state extra.
     */
    private String pid = "", type = "0", stateAct = "";
    /**
     * currentSelect is the state sent to the server, while tabSelect tells the adapter and click
     * which tab is shown. They differ only on the third tab, where tabSelect is 3 and
     * currentSelect stays 2.
     */
    private int currentSelect = TAG_LEFT, tabSelect = TAG_LEFT;
    private List<OrgMemberListResult.DataBean> listData = new ArrayList<>();
    /**
     * One-based page number; it is reset to 1 on a tab change or pull-down and incremented on
     * pull-up.
     */
    private int page = 1;
    private boolean isExit = false;
    public static final String KEY_state = "state";
    public static final String KEY_PID = "PID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_check);
        ButterKnife.inject(this);

        // The adapter, tabs and refresh listeners are set up only when the PID extra is present;
        // otherwise only a toast is shown.
        if (hasExtra(KEY_PID)) {
            pid = getIntent().getStringExtra(KEY_PID);
            stateAct = getIntent().getStringExtra(KEY_state);
            showHUD();
            // The first request is for the first tab. initListener then creates mAdapter, which
            // selectTab and getActMemberList both call.
            getPresenter().getActMemberList(isExit, pid, String.valueOf(page), type, String.valueOf(currentSelect), TAG);
            initListener();
            initTab();
            initRefresh();
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    private void initTab() {
        mTop.setTitle("活动成员审核");
        mTop.setLeft(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The header back button finishes with result code 2 and an empty intent.
                setResult(2, intent);
                finish();
            }
        });

        mTabLayout.addTab(mTabLayout.newTab().setText("未审核"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已审核"));
        mTabLayout.addTab(mTabLayout.newTab().setText("退出审核"));
        // The listener is registered after the tabs are added, so adding them does not start a
        // reload.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        currentSelect = TAG_LEFT;
                        tabSelect = TAG_LEFT;
                        isExit = false;
                        break;
                    }
                    case 1: {
                        tabSelect = TAG_CENTER;
                        currentSelect = TAG_CENTER;
                        isExit = false;
                        break;
                    }
                    // The exit tab sends state 2 like the reviewed tab, but sets tabSelect to 3
                    // and isExit to true. That sends the list request with the exit flag and makes
                    // click choose the exit form of getCheck.
                    case 2: {
                        tabSelect = 3;
                        currentSelect = TAG_CENTER;
                        isExit = true;
                        break;
                    }
                    default:
                        break;
                }
                selectTab(currentSelect);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Restarts the list for the given state: the page goes back to 1 and the adapter is emptied
     * before the new request, so old rows are not shown while the reply is pending.
     */
    private void selectTab(int tag) {
        currentSelect = tag;
        page = 1;
        mAdapter.cleanList();
        showHUD();
        getPresenter().getActMemberList(isExit, pid, String.valueOf(page), type, String.valueOf(currentSelect), TAG);
    }

    private void initListener() {
        mAdapter = new UserCheckAdapter(listData, this, tabSelect, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The adapter index is one less than the clicked position, so position 1 opens the
                // first member; the member's id goes out as PID and this screen's pid as AID.
                bundle.putString("PID", mAdapter.getList().get(position - 1).getID());
                bundle.putString("AID", pid);
                bundle.putString("OID", "");
                openActivity(PersonalActivity.class, bundle);
            }
        });
    }

    private void initRefresh() {
        // BOTH allows pull-down and pull-up. getActMemberList narrows this to PULL_FROM_START when
        // a page comes back empty and restores BOTH once rows arrive.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mListView.setEmptyView(mEmptyValue);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                page = 1;
                getPresenter().getActMemberList(isExit, pid, String.valueOf(page), type, String.valueOf(currentSelect), TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载下一页
                page++;
                getPresenter().getActMemberList(isExit, pid, String.valueOf(page), type, String.valueOf(currentSelect), TAG);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        dismissHUD();
        showToast(error);
    }

    @Override
    public void getActMemberList(OrgMemberListResult data) {
        dismissHUD();
        // The refresh spinner is stopped before the null check, so it also ends when the reply is
        // null.
        mListView.onRefreshComplete();
        if (data != null) {
            if (isError(data.getResult())) {
                listData = data.getData();
                List<OrgMemberListResult.DataBean> t_articles = listData;
                if (t_articles == null || t_articles.size() == 0) {
                    // An empty page after the first only toasts that there is no more data and
                    // keeps the shown rows; for example, an empty page 3 leaves pages 1 and 2 in
                    // place. An empty first page clears the list.
                    if (page > 1) {
                        showToast("没有更多数据");
                    } else {
                        mAdapter.cleanList();
                    }
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    // Page 1 replaces the adapter's rows and later pages are appended, both tagged
                    // with the tab in tabSelect.
                    if (page == 1) {
                        mAdapter.setList(t_articles, tabSelect);
                    } else {
                        mAdapter.appendToList(t_articles, tabSelect);
                    }
                }
            } else if (!TextUtils.isEmpty(data.getMessage())) {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void getUserCheck(BaseResult data) {
        dismissHUD();
        showToast(data.getMessage());
        // After a successful check the current state is reloaded from page 1.
        if (isError(data.getResult())) {
            selectTab(currentSelect);
        }
    }

    @Override
    public void getActImages(ActImagesResult result) {

    }

    /**
     * Adapter callback for an action on a member. After the user confirms in the dialog, status is
     * sent as a string and postion is passed through unchanged; cancelling only closes the dialog.
     */
    @Override
    public void click(final int status, final String postion) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("提示信息")
                .setMessage("确定要执行该操作吗")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHUD();
                        // the "退出审核" tab reviews exit requests
                        if (tabSelect == 3) {
                            getPresenter().getCheck(true, pid, postion, "" + status, TAG);
                        } else {
                            getPresenter().getCheck(false, pid, postion, "" + status, TAG);
                        }
                        // The dialog closes once the request is sent; the HUD stays until
                        // getUserCheck or showError hides it.
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
