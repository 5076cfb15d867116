/*
 * Lists the comments of one activity, named by the aid extra, in a pull-to-refresh list with
 * paging. onCreate loads page 1 through CommentPresenter. Pulling down resets page to 1, pulling
 * up raises it, and dataKindSign records which kind of load is in flight so getCommentList knows
 * whether to replace or append. A failed pull-up rolls page back. Deletion goes through a
 * confirmation dialog opened from the adapter callback, and only the personal role sees the button
 * that opens SubmitCommentActivity.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.CommentListResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.CommentAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.CommentPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.CommentView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import nucleus.factory.RequiresPresenter;

/**
 * @描述 活动评论列表
 */

@RequiresPresenter(CommentPresenter.class)
public class ActCommentActivity extends BasePresentActivity<CommentPresenter> implements CommentView, PullToRefreshBase.OnRefreshListener2, CommentAdapter.Callback {


    /**
     * Intent extra key for the activity id; without it no load runs, no list listeners are set and
     * the comment button gets no click handler.
     */
    public static final String KEY_aid = "aid";

    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.comment_img_button)
    ImageView commentImgButton;

    CommentAdapter adapter;
    String login;
    String aid;
    /**
     * Passed with every presenter call as the request tag.
     */
    String tag = ActCommentActivity.class.getName();
    /**
     * One-based page number, sent as a string; pull-down resets it to 1.
     */
    int page = 1;
    int dataKindSign = 0; //0 代表刷新  1 代表翻页
    private List<CommentListResult.DataBean> databean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        xHeader.setTitle("活动评论");
        xHeader.setLeftAsBack(R.drawable.back);


        // Only the role string personal shows the comment button; any other role hides it.
        login = PreferencesUtil.getInstance(this).getRole();
        if (login.equals("personal")) {
            commentImgButton.setVisibility(View.VISIBLE);
        } else {
            //组织
            commentImgButton.setVisibility(View.GONE);
        }

        if (hasExtra(KEY_aid)) {

            aid = getIntent().getStringExtra(KEY_aid);
            showHUD();
            getPresenter().getCommentList(aid, String.valueOf(page), tag);
            initListener();
            commentImgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转 发布评论
                    Bundle bundle = new Bundle();
                    bundle.putString("aid", aid);
                    openActivity(SubmitCommentActivity.class, bundle);
                }
            });
        } else {
            showToast("数据传递异常,请退出后重试");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the list into its refreshing state each time the screen resumes, including on
        // return from SubmitCommentActivity.
        listView.setRefreshing();
    }

    private void initListener() {
        // BOTH enables pull-down refresh and pull-up paging, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setFocusable(true);
        adapter = new CommentAdapter(this,this);
        listView.setAdapter(adapter);
    }


    @Override
    public void getComment(BaseResult data) {

    }

    @Override
    public void getReport(BaseResult data) {

    }

    @Override
    public void getCommentList(CommentListResult data) {
        // The HUD and the refresh indicator are closed before any early return, so a null or
        // rejected reply still ends the loading state.
        dismissHUD();
        listView.onRefreshComplete();
        if (data.getData() == null) {
            return;
        }
        // The data is used only when isError returns true for the result code; otherwise the reply
        // is dropped.
        if (!isError(data.getResult())) {
            return;
        }
        if (dataKindSign == 0) {
            //刷新
            if (data.getData().size() > 0) {
                databean = data.getData();
                adapter.setData(databean);
            } else {
                adapter.setData(data.getData());
            }
        } else if (dataKindSign == 1) {
            //翻页
            if (data.getData().size() > 0) { //有翻页数据

                // The adapter holds databean itself after a refresh, so adding there keeps both in step.
                adapter.addData(data.getData());
                dataKindSign = 0;

            } else {

                dataKindSign = 0;
                // Undoes the pull-up increment. With page 3, a pull-up asks for 4; an empty reply
                // brings page back to 3, so the next pull-up asks for 4 again. Page 1 is never
                // lowered.
                if (page > 1) {
                    --page;
                }
                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

        }

    }

    @Override
    public void getDeleteComment(BaseResult data) {
        dismissHUD();
        if (isError(data.getResult())) {
            showToast(data.getMessage());
            listView.setRefreshing();
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        listView.onRefreshComplete();
        // Only a failed pull-up changes paging state: page goes back by one and dataKindSign
        // returns to refresh mode. A failed refresh leaves page alone.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
        showToast(error);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 0;
        page = 1;
        getPresenter().getCommentList(aid, String.valueOf(page), tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        page = page + 1;
        getPresenter().getCommentList(aid, String.valueOf(page), tag);

    }

    @Override
    public void getResult(Object data) {

    }

    @Override
    public void click(View v, final String id) {
        // Asks for confirmation before deleting the comment with the given id; the reply arrives
        // in getDeleteComment, which refreshes the list when isError returns true.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("温馨提示!").setMessage("确定要执行该操作吗").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHUD();
                getPresenter().getDeleteComment(id,tag);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
