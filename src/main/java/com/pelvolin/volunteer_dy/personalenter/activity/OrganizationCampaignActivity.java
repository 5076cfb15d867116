/*
 * Shows a paged, pull-to-refresh list of one group's activities fetched through the presenter, and
 * opens a detail screen when a row is tapped. onCreate reads the group id and requests page 1.
 * Pull-down resets to page 1 and pull-up moves to the next page, and dataKindSign records whether
 * the next result should replace (0) or append to (1) the rows. getResult and showError both end
 * the refresh animation and share page, dataKindSign and dataBean. An empty or failed append steps
 * page back.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.OrganizationCampaignResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.CampaignAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.OrganizationCampaignPresenter;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(OrganizationCampaignPresenter.class)
public class OrganizationCampaignActivity extends BasePresentActivity<OrganizationCampaignPresenter> implements BaseView<OrganizationCampaignResult>
        , PullToRefreshBase.OnRefreshListener2{
    /**
     * A 1-based page number, sent as a string with each request.
     */
    int page = 1;
    /**
     * Set by the pull handlers and read by getResult and showError. It goes back to 0 once an
     * append result or failure has been handled.
     */
    int dataKindSign = 0;
    @InjectView(R.id.xHeader)
    XHeader xHeader;
     @InjectView(R.id.listView)
    PullToRefreshListView listView;
    private CampaignAdapter adapter;
    String id="";
    String menu="";
    String tag=OrganizationCampaignActivity.class.getName();
    /**
     * Holds the same rows as the adapter in the same order, because item clicks index into this
     * list rather than the adapter.
     */
    List<OrganizationCampaignResult.DataBean> dataBean=new ArrayList<OrganizationCampaignResult.DataBean>();
    String login="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        ButterKnife.inject(this);
        Bundle bundle=getIntent().getExtras();
        // The intent must carry extras, or this line throws a NullPointerException.
        id=bundle.getString("ID");
        menu=bundle.getString("MENU");
        login= PreferencesUtil.getInstance(this).getManagerId();
        xHeader.setTitle("团体活动");
        xHeader.setLeftAsBack(R.drawable.back);
        //获取活动
        getPresenter().getOrganizationCampaign(id,page+"",tag);

        adapter = new CampaignAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The pull-to-refresh list puts its loading header at position 0, so rows are
                // offset by one: tapping the first row gives position 1 and reads dataBean.get(0).
                bundle.putString("pid",dataBean.get(position-1).getID());
                bundle.putString("state",dataBean.get(position-1).getACTIVITYSTATE());
                bundle.putString("menu","infoList");
                openActivity(ActDetailsAct.class,bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.setFocusableInTouchMode(true);
        listView.requestFocus();
        // A new listener replaces the old one on each resume. Back is consumed only while the HUD
        // shows, and returning false otherwise lets back behave normally.
        listView.setOnKeyListener( (v, keyCode, event) -> {

            boolean handled = false;
            if( keyCode == KeyEvent.KEYCODE_BACK && isHUDShowing() == true ) {
                dismissHUD();
                handled = true;
            }
            return handled;
        });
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
        // Turns pull-up back on, because an earlier empty append may have set the mode to
        // PULL_FROM_START.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        getPresenter().getOrganizationCampaign(id,page+"",tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        dataKindSign = 1;
        // page moves forward before the request is sent. getResult or showError step it back if
        // this page brings no rows.
        page++;
        getPresenter().getOrganizationCampaign(id,page+"",tag);
    }


    @Override
    public void getResult(OrganizationCampaignResult data) {
        dismissHUD();
        listView.onRefreshComplete();
        // If getData() is null or isError returns false, nothing changes apart from the refresh
        // animation ending.
        if(data.getData()!=null&&isError(data.getResult())){
            if (dataKindSign == 0) {
                // An empty first page keeps whatever rows were already shown.
                if (data.getData().size() > 0) {
                    // Takes the response list itself, so later appends add to this same list.
                    dataBean = data.getData();
                    adapter.setData(dataBean);
                }
            } else if (dataKindSign == 1) {
                if (data.getData().size() > 0) {
                    dataBean.addAll(data.getData());
                    adapter.setData(dataBean);
                    dataKindSign = 0;

                } else {
                    // For example, if page 3 comes back empty, page returns to 2 and pull-up is
                    // turned off until a pull-down resets everything.
                    dataKindSign = 0;
                    if (page > 1) {
                        page -= 1;
                    }
                    Toast.makeText(OrganizationCampaignActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        listView.onRefreshComplete();
        // Only a failed append steps back. Page was already increased to at least 2, so it stays
        // at 1 or more.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page -= 1;
        }
        showToast(error);
    }
}
