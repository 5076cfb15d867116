/*
 * Lists the organizations the user has created, 20 per page, in a pull-to-refresh list with an
 * empty-state text. Requests go through MyListPresenter with type 2 and this class name as the
 * tag. They are sent when the fragment becomes visible, on pull-down (page 1), on pull-up (next
 * page), and when a MessageEvent with the same tag is posted. getOrgList replaces the rows for
 * page 1 and appends them for later pages, and showError steps page back after a failed load-more.
 * The fragment stays registered on the default EventBus from onCreateView until onDestroyView.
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
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsEditAct;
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

@RequiresPresenter(MyListPresenter.class)
public class MyCreateOrganization extends BasePresentFragment<MyListPresenter> implements MyListingView {

    /**
     * Used both as the request tag and as the MessageEvent tag this fragment answers to.
     */
    private static final String TAG = MyCreateOrganization.class.getName();
    private String id = "1";
    private int page = 1;
    /**
     * Rows per page, sent with each request.
     */
    private int size = 20;
    /**
     * The same value is passed to the presenter and to OrgListAdapter.
     */
    private int type = 2;
    @InjectView(R.id.org_listview)
    PullToRefreshListView mycreayeorganization_listview;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    private OrgListAdapter mAdapter;
    private List<OrgListResult.DataBean> listData = new ArrayList<>();

    public static Fragment getMyCreateOrganization() {

        MyCreateOrganization fragment = new MyCreateOrganization();

        return fragment;
    }

    public MyCreateOrganization() {
        // Required empty public constructor
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_content, null);
        ButterKnife.inject(this, view);
        // Lets onEvent receive posted MessageEvents.
        EventBus.getDefault().register(this);
        initListener();
        initRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the first page is requested again.
        if (isVisibleToUser) {
            page = 1;
            getPresenter().getOrgList(type, size, page, TAG);
        }
    }

    /**
     * EventBus delivers every MessageEvent here. Only one tagged with this class name clears the
     * adapter and reloads page 1.
     */
    public void onEvent(MessageEvent event) {
        String tag = event.getTag();
        if (tag.equals(TAG)) {
            page = 1;
            mAdapter.cleanList();
            getPresenter().getOrgList(type, size, page, TAG);
        }

    }

    private void initListener() {
        mAdapter = new OrgListAdapter(listData, getActivity(), type);
        mycreayeorganization_listview.setAdapter(mAdapter);
        mycreayeorganization_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // State 2 opens OrgDetailsAct and any other state opens OrgDetailsEditAct; both
                // receive the row's AID as pid and menu set to create.
                Bundle bundle = new Bundle();
                // position - 1 skips the pull-to-refresh header row
                if (TextUtils.equals(mAdapter.getList().get(position - 1).getSTATES(), "2")) {
                    bundle.putString("pid", mAdapter.getList().get(position - 1).getAID());
                    bundle.putString("menu", "create");
                    openActivity(OrgDetailsAct.class, bundle);
                }else {
                    bundle.putString("pid", mAdapter.getList().get(position - 1).getAID());
                    bundle.putString("menu", "create");
                    openActivity(OrgDetailsEditAct.class, bundle);
                }
            }
        });
    }

    private void initRefresh() {
        // BOTH allows refresh and load-more; getOrgList narrows this to pull-down only once a page
        // comes back empty.
        mycreayeorganization_listview.setMode(PullToRefreshBase.Mode.BOTH);
        mycreayeorganization_listview.setScrollingWhileRefreshingEnabled(true);
        // The list shows emptyValue instead of rows whenever the adapter is empty.
        mycreayeorganization_listview.setEmptyView(emptyValue);
        mycreayeorganization_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getPresenter().getOrgList(type, size, page, TAG);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before requesting; showError steps back if the request fails.
                page++;
                getPresenter().getOrgList(type, size, page, TAG);

            }
        });
    }


    @Override
    public void getOrgList(OrgListResult data) {
        dismissHUD();
        // The empty-state text is set only once a reply arrives.
        emptyValue.setText("没有相关记录");
        // Ends the refresh gesture before any early return.
        mycreayeorganization_listview.onRefreshComplete();
        if (data == null) {
            return;
        }
        // Rows are handled only when isError accepts the result code; otherwise the server's
        // message is shown.
        if (isError(data.getResult())) {
            listData = data.getData();
            List<OrgListResult.DataBean> t_articles = listData;
            // A null or empty page turns pull-up off until a later reply brings rows and restores
            // BOTH. The toast appears only for pages after the first, e.g. when page 3 comes back
            // empty.
            if (t_articles == null || t_articles.size() == 0) {
                if (page > 1) {
                    showToast("没有更多数据");
                }
                mycreayeorganization_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mycreayeorganization_listview.setMode(PullToRefreshBase.Mode.BOTH);
                // Page 1 replaces the adapter's rows; later pages are appended after them.
                if (page == 1) {
                    mAdapter.cleanList();
                    mAdapter.setList(t_articles);
                } else {
                    mAdapter.appendToList(t_articles);
                }
            }
        } else {
            showToast(data.getMessage());
        }
    }

    /**
     * This fragment only requests getOrgList, so the remaining MyListingView callbacks have
     * nothing to do.
     */
    @Override
    public void getActList(ActListResult data) {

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
    public void dismissProgress() {

    }

    @Override
    public void getResult(BaseResult data) {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        mycreayeorganization_listview.onRefreshComplete();
        // Undoes the page++ of a failed load-more, e.g. 3 back to 2, so the next pull-up retries
        // that page; page never drops below 1.
        if (page > 1) {
            page--;
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        // Clears the injected view fields so the fragment holds no views after its view is
        // destroyed.
        ButterKnife.reset(this);
    }
}
