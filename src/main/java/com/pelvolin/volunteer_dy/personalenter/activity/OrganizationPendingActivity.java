/*
 * Lists a group's pending applications with pull-to-refresh paging and lets the user act on one
 * through a bottom dialog. Paging uses page and dataKindSign: pull-down replaces the rows, pull-up
 * appends, and an empty or failed append steps page back. The adapter calls click with a row's
 * view, which picks the applicant from dataBean and opens the dialog. Its two handled buttons send
 * getAgreeApply, and a successful reply starts the list's refresh so the pending list is reloaded.
 * The header's back arrow returns result code 411 before finishing.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.PendingFragmentAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.OrgMemberListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.OrgListView;
import com.pelvolin.volunteer_dy.widget.BottomDialog;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 志愿者申请
 */
@RequiresPresenter(OrgMemberListPresenter.class)
public class OrganizationPendingActivity extends BasePresentActivity<OrgMemberListPresenter> implements OrgListView
        ,PullToRefreshBase.OnRefreshListener2, PendingFragmentAdapter.Callback{
    boolean isPage=false;
    int page = 1;
    /**
     * 0 means the next result replaces the rows and 1 means it appends. It is set by the pull
     * handlers and reset once handled.
     */
    private int dataKindSign = 0;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    private PendingFragmentAdapter adapter;
    String tag= OrganizationPendingActivity.class.getName();
    /**
     * Must match the adapter's rows in order, because click reads an applicant from here by the
     * row index held in the view's tag.
     */
    List<OrgWaitReviewListResult.DataBean> dataBean=new ArrayList<>();
    String id;
    /**
     * Holds the applicant from the most recent click. The dialog handler reads this field when a
     * button is pressed.
     */
    String volunteerID;

    private BottomDialog bottomDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending);
        ButterKnife.inject(this);
        id=getIntent().getExtras().getString("ID");
        initDialog();
        xHeader.setTitle("申请待审核");
         xHeader.setLeft(R.drawable.back,new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(OrganizationPendingActivity.this,OrgDetailsAct.class);
                 // Returns result code 411 to the caller before the screen closes.
                 setResult(411,intent);
                 OrganizationPendingActivity.this.finish();
             }
         });
        getPresenter().getOrgWaitReviewList(id,page+"",tag);

        adapter = new PendingFragmentAdapter(this,this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }



    private void initDialog() {
        // Registers the three button ids with the dialog. The listener set in click reacts only to
        // the album and camera ids.
        bottomDialog =  new BottomDialog(this, R.layout.dialog_bottom_layout,
                new int[]{R.id.pick_photo_album,R.id.pick_photo_camera,R.id.pick_photo_cancel});
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        dataKindSign = 0;
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        getPresenter().getOrgWaitReviewList(id,page+"",tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        page++;
        getPresenter().getOrgWaitReviewList(id,page+"",tag);
    }

    @Override
    public void click(View v) {
           // The tag must be an Integer row index, or the cast fails.
           volunteerID=dataBean.get((int)v.getTag()).getID();
        // A new listener replaces the previous one on every row click.
        this.bottomDialog.setOnBottomMenuItemClickListener(new BottomDialog.OnBottomMenuItemClickListener() {
            @Override
            public void onBottomMenuItemClick(BottomDialog dialog, View v) {
                switch (v.getId()) {

                    // The camera button sends "1" and the album button sends "2" for the same
                    // group and applicant.
                    case R.id.pick_photo_camera:
                        // The HUD stays up until getAgreeApply or showError dismisses it.
                        showHUD();
                        getPresenter().getAgreeApply(id,"1",volunteerID,tag);
                        dialog.dismiss();
                        break;
                    case R.id.pick_photo_album:
                        showHUD();
                        getPresenter().getAgreeApply(id,"2",volunteerID,tag);
                        dialog.dismiss();
                        break;

                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        listView.onRefreshComplete();
        // Only a failed append steps page back, so it returns to the page that last loaded.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page -= 1;
        }
        showToast(error);
    }

    @Override
    public void getResult(Object data) {

    }

    @Override
    public void getAgreeApply(BaseResult data) {
        dismissHUD();
        if (data != null) {
            if (isError(data.getResult())) {
                showToast(data.getMessage());
                // Starts the list's own refresh, which goes through onPullDownToRefresh and
                // reloads from page 1.
                listView.setRefreshing();
            }
        }
    }

    @Override
    public void getOrgMemberList(OrgMemberListResult data) {

    }

    @Override
    public void getOrgWaitReviewList(OrgWaitReviewListResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        if(data.getData()!=null&&isError(data.getResult())){
            if (dataKindSign == 0) {
                // The size check holds for any list, so an empty first page replaces the rows with
                // nothing.
                if (data.getData().size() >= 0) {
                    dataBean = data.getData();
                    adapter.setData(dataBean);
                }
            } else if (dataKindSign == 1) {
                if (data.getData().size() > 0) {
                    dataBean.addAll(data.getData());
                    adapter.setData(dataBean);
                    dataKindSign = 0;

                } else {
                    // For example, if page 2 comes back empty, page returns to 1 and pull-up is
                    // turned off until the next pull-down resets the mode to BOTH.
                    dataKindSign = 0;
                    if (page > 1) {
                        page -= 1;
                    }
                    Toast.makeText(OrganizationPendingActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }

    }
}
