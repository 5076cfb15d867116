/*
 * Shows a paged, pull-to-refresh list of organizations of type 1, loaded through MyListPresenter;
 * tapping a row opens OrgDetailsAct. onCreateView binds views, subscribes to EventBus and wires
 * the adapter and refresh listeners. Becoming visible, a MessageEvent carrying TAG, or a pull-down
 * each request page 1, while a pull-up requests the next page. Replies come back through
 * getOrgList, which replaces the adapter's rows for page 1 and appends them for later pages, or
 * through showError, which undoes a page step; the other MyListingView callbacks are empty.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.ActDetailsResult;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.pelvolin.volunteer_dy.bean.ImageResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.OrgDetailsEditResult;
import com.pelvolin.volunteer_dy.bean.OrgDetailsResult;
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.pelvolin.volunteer_dy.bean.TypeResult;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.adapter.OrgListAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 已加入的组织
 */
@RequiresPresenter(MyListPresenter.class)
public class MyJoinOrganization extends BasePresentFragment<MyListPresenter> implements MyListingView {

    /**
     * Sent with every request and compared in onEvent, so only events posted with this class name
     * trigger a reload here.
     */
    private static final String TAG = MyJoinOrganization.class.getName();

    @InjectView(R.id.org_listview)
    PullToRefreshListView myjoinorganization_listview;
    @InjectView(R.id.empty_value)
    TextView emptyValue;

    private String id = "1";
    /**
     * page is 1-based and moves with the pull gestures; size rows are asked for per request, and
     * type goes to both the presenter and the adapter.
     */
    private int page = 1;
    private int size = 20;
    private int type = 1;

    private OrgListAdapter mAdapter;
    /**
     * Backs the adapter at creation; getOrgList later reassigns the field to each successful
     * reply's data.
     */
    private List<OrgListResult.DataBean> listData = new ArrayList<>();

    public static Fragment getMyJoinOrganization() {

        MyJoinOrganization myJoinOrganization = new MyJoinOrganization();
        return myJoinOrganization;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_content, null);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView; onEvent uses mAdapter, which initListener
        // creates on the next line.
        EventBus.getDefault().register(this);
        initListener();
        initRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible it restarts at page 1, so the reply replaces rather
        // than appends.
        if (isVisibleToUser){
            page=1;
            getPresenter().getOrgList(type, size, page, TAG);
        }

    }

    public void onEvent(MessageEvent event) {
        String tag = event.getTag();
        // Events with any other tag are ignored; a match clears the adapter at once, so the list
        // is empty until the page-1 reply refills it.
        if (tag.equals(TAG)) {
            mAdapter.cleanList();
            page = 1;
            getPresenter().getOrgList(type, size, page, TAG);
        }

    }

    private void initListener() {
        mAdapter = new OrgListAdapter(listData, getActivity(), type);
        myjoinorganization_listview.setAdapter(mAdapter);
        myjoinorganization_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list puts one header row before the data, so position 1 maps
                // to index 0.
                bundle.putString("pid", mAdapter.getList().get(position - 1).getAID());
                // An item whose ISMY is "1" opens the details with menu "create"; any other value,
                // including null, opens them with "add".
                if (TextUtils.equals("1",mAdapter.getList().get(position - 1).getISMY())){
                    bundle.putString("menu","create");
                }else {
                    bundle.putString("menu","add");
                }
                openActivity(OrgDetailsAct.class, bundle);
            }
        });

    }

    private void initRefresh() {
        // BOTH enables pull-down and pull-up; getOrgList narrows this to PULL_FROM_START once a
        // page comes back empty.
        myjoinorganization_listview.setMode(PullToRefreshBase.Mode.BOTH);
        myjoinorganization_listview.setScrollingWhileRefreshingEnabled(true);
        myjoinorganization_listview.setEmptyView(emptyValue);
        myjoinorganization_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getPresenter().getOrgList(type, size, page, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; showError steps it back if the request
                // fails.
                page++;
                getPresenter().getOrgList(type, size, page, TAG);
            }
        });

    }

    @Override
    public void getOrgList(OrgListResult data) {
        dismissHUD();
        // The empty view's text is set only once a reply arrives.
        emptyValue.setText("没有相关记录");
        myjoinorganization_listview.onRefreshComplete();
        // Rows are handled only when isError(result) is true; otherwise a non-null reply's message
        // is toasted, and a null reply does nothing beyond stopping the refresh.
        if (data!=null&&isError(data.getResult())){
            listData = data.getData();
            List<OrgListResult.DataBean> t_articles = listData;
            // An empty page disables pull-up but leaves page unchanged; e.g. an empty page 3
            // toasts and stays at 3 until a pull-down resets it to 1.
            if (t_articles == null || t_articles.size() == 0) {
                if (page>1){
                    showToast("没有更多数据");
                }
                myjoinorganization_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A non-empty page re-enables pull-up after an earlier empty page turned it off.
                myjoinorganization_listview.setMode(PullToRefreshBase.Mode.BOTH);
                // Page 1 replaces the rows, later pages append: after pages 1 and 2 of 20 rows
                // each, the adapter holds 40.
                if (page == 1) {
                    mAdapter.cleanList();
                    mAdapter.setList(t_articles);
                } else {
                    mAdapter.appendToList(t_articles);
                }
            }

        } else if (data != null) {
            showToast(data.getMessage());
        }

    }

    /**
     * These MyListingView callbacks serve other screens sharing the presenter and do nothing here.
     */
    @Override
    public void getActList(ActListResult data) {

    }

    @Override
    public void getResult(BaseResult data) {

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

    @Override
    public void showProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        myjoinorganization_listview.onRefreshComplete();
        // Only a failed pull-up is undone: a failure on page 3 sets page back to 2, so the next
        // pull-up asks for 3 again, while a failure on page 1 leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration and binding done in onCreateView; reset nulls the view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }
}
