/*
 * Shows the user's signed-up activities as a paged, pull-to-refresh list backed by
 * MyListPresenter. A load starts from setUserVisibleHint, from a matching MessageEvent or from a
 * pull gesture; each one sets page and calls getActList on the presenter. The presenter answers
 * through the getActList or showError callback of MyListingView. Those callbacks replace the
 * adapter's rows on page 1, append them on later pages, and move page back on failure.
 * onCreateView must inject the views and build the adapter before any response is handled.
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
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.adapter.ActSignAdapter;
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
public class MySignActivity extends BasePresentFragment<MyListPresenter> implements MyListingView {

    private ActSignAdapter mAdapter;
    @InjectView(R.id.mysignactivity_listview)
    PullToRefreshListView mysignactivity_listview;
    /**
     * These are request arguments passed unchanged on every getActList call. size is the number of
     * rows asked for per page, and page counts from 1.
     */
    private String id = "1";
    private int page = 1;
    private int size = 20;
    private int type = 1;

    @InjectView(R.id.empty_value)
    TextView emptyValue;
    /**
     * Serves as the tag sent with each request and as the filter in onEvent, so another screen
     * triggers a reload by posting a MessageEvent that carries this class name.
     */
    private static final String TAG = MySignActivity.class.getName();
    private List<ActListResult.DataBean> listData = new ArrayList<>();

    public static Fragment getMySignActivity() {
        MySignActivity fragment = new MySignActivity();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mysignactivity, null);
        // Injection comes first because initListener and initRefresh both use the injected list
        // and empty-view fields.
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        initListener();
        initRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the pager makes this page visible, the list reloads from page 1 and the shown
        // rows are replaced.
        if (isVisibleToUser) {
            page = 1;
            getPresenter().getActList(id, type, size, page, TAG);
        }
    }

    /**
     * EventBus delivers posted MessageEvent objects here by the onEvent method name; events with
     * any other tag are ignored.
     */
    public void onEvent(MessageEvent event) {
        String tag = event.getTag();
        if (tag.equals(TAG)) {
            page = 1;
            getPresenter().getActList(id, type, size, page, TAG);
        }
    }

    private void initListener() {
        mAdapter = new ActSignAdapter(listData, getActivity(), "");
        mysignactivity_listview.setAdapter(mAdapter);
        mysignactivity_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The pull-to-refresh list puts its own header row at position 0, so the tapped
                // entry is at i - 1 in the adapter's list.
                bundle.putString("pid", mAdapter.getList().get(i - 1).getID());
                // Entries whose ISMY is "1" open the details screen with the create menu; other
                // entries send menu "0" plus their STATE.
                if (TextUtils.equals("1", mAdapter.getList().get(i - 1).getISMY())) {
                    bundle.putString("menu", "1");
                    bundle.putString("menu", "create");
                    openActivity(ActDetailsAct.class, bundle);
                } else {
                    bundle.putString("menu", "0");
                    bundle.putString("state", mAdapter.getList().get(i - 1).getSTATE());
                    openActivity(ActDetailsAct.class, bundle);
                }
            }
        });
    }

    private void initRefresh() {
        // BOTH lets a pull down reload page 1 and a pull up ask for the next page. getActList
        // narrows this to PULL_FROM_START once a page comes back empty.
        mysignactivity_listview.setMode(PullToRefreshBase.Mode.BOTH);
        mysignactivity_listview.setScrollingWhileRefreshingEnabled(true);
        mysignactivity_listview.setEmptyView(emptyValue);
        mysignactivity_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                page = 1;
                getPresenter().getActList(id, type, size, page, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                page++;
                getPresenter().getActList(id, type, size, page, TAG);
            }
        });
    }

    /**
     * Of the MyListingView callbacks, only getActList and showError do anything here; the rest are
     * left empty.
     */
    @Override
    public void getOrgList(OrgListResult data) {

    }

    @Override
    public void getActList(ActListResult data) {
        dismissHUD();
        emptyValue.setText("没有相关记录");
        mysignactivity_listview.onRefreshComplete();
        if (data != null) {
            // When isError accepts the result code, the rows are shown; otherwise the server
            // message is toasted and the list stays as it was.
            if (isError(data.getResult())) {
                listData = data.getData();
                List<ActListResult.DataBean> t_articles = listData;
                // An empty page switches pull-up off, and only a later non-empty response sets
                // BOTH again. Only pages after the first raise the toast. page is not lowered
                // here, so after pages 1 and 2 an empty page 3 leaves page at 3.
                if (t_articles == null || t_articles.size() == 0) {
                    if (page > 1) {
                        showToast("没有更多数据");
                    }
                    mysignactivity_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    return;
                }
                mysignactivity_listview.setMode(PullToRefreshBase.Mode.BOTH);
                // Page 1 replaces the adapter's rows and later pages append to them; for example,
                // two full pages of 20 give 40 rows.
                if (page == 1) {
                    mAdapter.cleanList();
                    mAdapter.setList(t_articles);
                } else {
                    mAdapter.appendToList(t_articles);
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
        // Lowering page undoes the increment from onPullUpToRefresh. For example, a failed page 3
        // sets page to 2, so the next pull up asks for 3 again; page 1 is never lowered.
        dismissHUD();
        showToast(error);
        mysignactivity_listview.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
