/*
 * Shows the signed-in account's activities as a paged list with pull-down refresh and pull-up
 * paging. onCreate reads the stored role, picks the list type and asks the presenter for page 1.
 * The presenter answers through getActList or showError, which share the page counter with the
 * pull handlers to decide whether results replace or extend the adapter's list. Tapping a row
 * opens a details screen; for a group account, rows whose state isn't "2" open an edit screen
 * instead. A screen that returns result code 322 triggers a reload from page 1.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.ActSignAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * EXPLAIN: 我的活动
 **/
@RequiresPresenter(MyListPresenter.class)
public class MyAct extends BasePresentActivity<MyListPresenter> implements MyListingView {
    /**
     * Passed as the last argument of every list request.
     */
    private static final String TAG = MyAct.class.getName();
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    @InjectView(R.id.xheader)
    XHeader xheader;
    @InjectView(R.id.my_act_list)
    PullToRefreshListView myActList;
    /**
     * Sent as the first request argument; nothing shown here changes it from empty.
     */
    private String id = "";
    /**
     * One-based page number; pull-down and result 322 reset it to 1, and pull-up raises it.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request.
     */
    private int size = 20;
    /**
     * Stays 0 when the role is neither personal nor group.
     */
    private int type = 0;
    private ActSignAdapter mAdapter;
    /**
     * Replaced by each successful response's data; the adapter holds the rows that are shown.
     */
    private List<ActListResult.DataBean> listData = new ArrayList<>();
    /**
     * Role string read once in onCreate; the header button, the adapter and the row-click handling
     * all branch on it.
     */
    private String mark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_act_list);
        ButterKnife.inject(this);
        showHUD();
        // type depends on the stored account kind: 1 for "personal", 2 for "group". Any other
        // value leaves type at 0, starts no request and closes the HUD again.
        mark = PreferencesUtil.getInstance(this).getRole();
        if (mark.equals("personal")) {
            type = 1;
            getPresenter().getActList(id,type,size,page,TAG);
        } else if (mark.equals("group")) {
            type = 2;
            getPresenter().getActList(id,type,size,page,TAG);
        } else {
            dismissHUD();
        }
        // initView and initListener read mark, so they must run after the role has been loaded.
        initView();
        initListener();
        initRefresh();
    }

    private void initView() {
        xheader.setTitle("我的活动");
        xheader.setLeftAsBack(R.drawable.back);
        // Only group accounts get the create button; it starts CreateActivity with request code 3.
        if (mark.equals("group")) {
            xheader.setRight(0, "发起活动", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    openActivityForResult(CreateActivity.class, bundle,3);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code isn't checked, so a 322 result from either the create screen (3) or the
        // edit screen (4) reloads the first page.
        if (resultCode == 322) {
            showHUD();
            page = 1;
            getPresenter().getActList(id, type, size, page, TAG);
        }
    }

    private void initListener() {
        mAdapter = new ActSignAdapter(listData,this,mark);
        myActList.setAdapter(mAdapter);
        myActList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                if (mark.equals("personal")) {
                    // The click position is one higher than the index used in the adapter's list,
                    // so position 1 maps to the first row.
                    bundle.putString("pid", mAdapter.getList().get(position-1).getID());
                    bundle.putString("menu","myList");
                    openActivity(ActDetailsAct.class,bundle);
                } else if (mark.equals("group")) {
                    // A group row whose state is "2" opens the read-only details; any other state
                    // opens the edit screen with request code 4, and a 322 result from it reloads
                    // the list.
                    if (TextUtils.equals(mAdapter.getList().get(position-1).getACTIVITYSTATE(),"2")) {
                        bundle.putString("pid", mAdapter.getList().get(position-1).getID());
                        bundle.putString("menu","myList");
                        openActivity(ActDetailsAct.class,bundle);
                    } else {
                        bundle.putString("pid", mAdapter.getList().get(position-1).getID());
                        bundle.putString("menu","myList");
                        openActivityForResult(ActDetailsEditActivity.class,bundle,4);
                    }
                }
            }
        });
    }

    private void initRefresh() {
        // BOTH allows pull-down refresh and pull-up paging; getActList narrows this to pull-down
        // only after an empty page.
        myActList.setMode(PullToRefreshBase.Mode.BOTH);
        myActList.setScrollingWhileRefreshingEnabled(true);
        // emptyValue is shown while the list has no rows; getActList sets its text on each
        // response.
        myActList.setEmptyView(emptyValue);
        myActList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes getActList replace the rows rather than append them.
                page = 1;
                getPresenter().getActList(id,type,size,page,TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number rises before the response arrives; showError steps it back. A
                // later pull-down resets it to 1.
                page = page + 1;
                getPresenter().getActList(id,type,size,page,TAG);
            }
        });
    }

    /**
     * This and the other empty callbacks below do nothing here; only getActList and showError act
     * on the presenter's replies.
     */
    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {
        // The HUD and the refresh animation are stopped on every response, before the content is
        // checked. A null response does nothing else, so the list and page stay as they were.
        dismissHUD();
        emptyValue.setText("没有相关记录");
        myActList.onRefreshComplete();
        if (data != null) {
            // Rows are used only when isError accepts the result code; otherwise the server's
            // message is shown as a toast.
            if (isError(data.getResult())) {
                listData = data.getData();
                List<ActListResult.DataBean> t_articles = listData;
                if (t_articles != null && t_articles.size() != 0) {
                    // Restores pull-up paging in case an earlier empty page turned it off.
                    myActList.setMode(PullToRefreshBase.Mode.BOTH);
                    // Example: after a pull-down, page is 1 and the list is replaced; after one
                    // pull-up, page is 2 and up to 20 more rows are appended.
                    if (page == 1) {
                        mAdapter.cleanList();
                        mAdapter.setList(t_articles);
                    } else {
                        mAdapter.appendToList(t_articles);
                    }
                } else {
                    // An empty page turns off pull-up until a later non-empty result. The toast
                    // appears only when paging past the first page; an empty first page clears
                    // the list.
                    if (page > 1) {
                        showToast("没有更多数据");
                    } else {
                        mAdapter.cleanList();
                    }
                    myActList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            } else {
                showToast(data.getMessage());
            }
        }
    }

    @Override
    public void orgDetails(OrgDetailsResult data) {

    }

    @Override
    public void orgEditDetails(OrgDetailsEditResult data) {

    }

    @Override
    public void actDetails(ActDetailsResult data) {

    }

    @Override
    public void actEditDetails(ActDetailsEditResult data) {

    }

    @Override
    public void postImage(ImageResult data) {

    }

    @Override
    public void getTypeMethod(TypeResult data) {

    }

    @Override
    public void getTrainList(TrainListResult data) {

    }

    @Override
    public void getInsure(InsureResult data) {

    }

    /**
     * The HUD is shown and dismissed directly in this activity, so these progress hooks are left
     * empty.
     */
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
        myActList.onRefreshComplete();
        // Undoes the pull-up increment. Example: a failed load of page 2 returns page to 1, so the
        // next pull-up asks for page 2 again. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
        showToast(error);
    }
}
