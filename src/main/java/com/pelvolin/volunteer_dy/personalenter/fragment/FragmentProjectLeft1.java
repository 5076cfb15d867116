/*
 * Lists projects for one of three state tabs in a pull-to-refresh list, narrowed by a typed
 * keyword and by a filter that arrives over EventBus. Search, tab changes, filter events and pulls
 * each change the shared currentSelect, screen, keyword or page field and request
 * getPresenter().getProjectLeft with all of them. The presenter answers through getLeftProject,
 * which replaces rows on page 1 and appends later pages, or through showError, which rolls the
 * page back. initListener must create mAdapter before the tab and refresh handlers can use it.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.InsureResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.ProjectInfoResult;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.pelvolin.volunteer_dy.bean.ProjectRightResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ActDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.adapter.ProjectLeftAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.ProjectPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ProjectView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProjectPresenter.class)
public class FragmentProjectLeft1 extends BasePresentFragment<ProjectPresenter> implements ProjectView {
    private static final String TAG = FragmentProjectLeft1.class.getName();
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button searchBt;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;

    private ProjectLeftAdapter mAdapter;

    /**
     * State codes sent as the request's first argument; they are not in tab order, since the first
     * tab maps to 1 and the second to 0.
     */
    private final int TAG_LEFT = 1;
    private final int TAG_CENTER = 0;
    private final int TAG_RIGHT = 2;
    /**
     * Starts at 1, the code of the first tab, which TabLayout selects by default when it is added.
     */
    private int currentSelect = 1;

    private List<ProjectLeftResult.DataBean> listData = new ArrayList<>();

    private String type_id = "";
    private String screen = "全部";//传递过来的筛选条件
    private String keyword = "";//搜索关键字
    /**
     * Pull-up advances it; search, tab changes, new filters and pull-down reset it to 1; showError
     * steps it back.
     */
    private int page = 1;//页数 1开始
    private int size = 15;//每页数量 15

    public static FragmentProjectLeft1 newInstance() {
        FragmentProjectLeft1 fragment = new FragmentProjectLeft1();
        return fragment;
    }


    public FragmentProjectLeft1() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.left_content, container, false);
        ButterKnife.inject(this, view);
        // The first load uses the defaults: state "1", the initial filter, an empty keyword, page
        // 1 and 15 rows.
        getPresenter().getProjectLeft(currentSelect + "", screen, keyword, page, size, TAG);

        initListener();
        initTab();
        initRefresh();
        return view;
    }

    private void initTab() {
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is taken only when the button is pressed; clearing the list first
                // lets the empty view show the loading text until the answer arrives.
                keyword = search.getText().toString();
                page = 1;
                mAdapter.cleanList();
                emptyValue.setText("正在加载中...");
                getPresenter().getProjectLeft(currentSelect + "", screen, keyword, page, size, TAG);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field drops the keyword at once, so later tab changes and pulls
                // load unfiltered without pressing search; typed text is not picked up until the
                // button is pressed.
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The tabs are added before the listener is set, so the automatic selection of the first
        // tab does not fire a second load next to the one in onCreateView.
        tabLayout.addTab(tabLayout.newTab().setText("进行中"));
        tabLayout.addTab(tabLayout.newTab().setText("报名中"));
        tabLayout.addTab(tabLayout.newTab().setText("已结束"));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to state code: tapping the second tab sets currentSelect to 0
                // and requests state "0". A position outside 0 to 2 keeps the previous code but
                // still reloads.
                switch (tab.getPosition()) {
                    case 0:
                        currentSelect = TAG_LEFT;
                        break;
                    case 1:
                        currentSelect = TAG_CENTER;
                        break;
                    case 2:
                        currentSelect = TAG_RIGHT;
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

    private void selectTab(int tag) {
        currentSelect = tag;
        page = 1;
        mAdapter.cleanList();
        emptyValue.setText("正在加载中...");
        getPresenter().getProjectLeft(currentSelect + "", screen, keyword, page, size, TAG);
    }

    //接收筛选事件
    public void onEvent(MessageEvent event) {
        String screen_key = event.getMessage();
        // Only events tagged "leftScreen" whose filter differs from the current one act; any other
        // event is ignored.
        if (event.getTag().equals("leftScreen") && !screen.equals(screen_key)) {
            screen = screen_key;
            page = 1;
            // Without a view (not yet made, or destroyed) onCreateView loads with this filter.
            if (getView() == null) return;
            mAdapter.cleanList();
            emptyValue.setText("正在加载中...");
            getPresenter().getProjectLeft(currentSelect + "", screen_key, keyword, page, size, TAG);
        }
    }


    private void initListener() {
        mAdapter = new ProjectLeftAdapter(listData, getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions are offset by one from the adapter's rows, so a tap on position 1
                // reads row 0. Only rows whose getMY() text is non-empty open the details screen,
                // which gets the row ID, the menu tag "itemList" and the current state code.
                if (!TextUtils.isEmpty(mAdapter.getList().get(position - 1).getMY().toString())) {
                    bundle.putString("pid", mAdapter.getList().get(position - 1).getID());
                    bundle.putString("menu", "itemList");
                    bundle.putString("state", currentSelect + "");
                    openActivity(ActDetailsAct.class, bundle);
                }
            }
        });
    }

    private void initRefresh() {
        // BOTH allows pull-down and pull-up; getLeftProject drops to PULL_FROM_START after an
        // empty page, turning pull-up off until a non-empty page restores BOTH.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        // emptyValue shows while the adapter has no rows, so its text serves as both the loading
        // and the no-records message.
        listView.setEmptyView(emptyValue);
        emptyValue.setText("正在加载中...");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getPresenter().getProjectLeft(currentSelect + "", screen, keyword, page, size, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page; if it fails, showError steps page back so the
                // next pull-up asks for the same page again.
                page++;
                getPresenter().getProjectLeft(currentSelect + "", screen, keyword, page, size, TAG);
            }
        });
    }


    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //基本框架有ButterKnife控件注解这个必须写
        ButterKnife.reset(this);
    }

    @Override
    public void getLeftProject(ProjectLeftResult data) {
        // Every answer, even a null one, closes the HUD, stops the refresh animation and sets the
        // no-records text that the empty view shows if the list stays empty.
        dismissHUD();
        emptyValue.setText("暂无记录");
        listView.onRefreshComplete();
        if (data != null) {
            // Rows are used only when isError returns true for the result code; otherwise the
            // server's message, when non-empty, is shown as a toast and the list is left as is.
            if (isError(data.getResult())) {
                listData = data.getData();
                List<ProjectLeftResult.DataBean> t_articles = listData;
                // An empty page after page 1 keeps the current rows and reports that there is no
                // more; an empty first page clears the list. Either way pull-up is turned off.
                if (t_articles == null || t_articles.size() == 0) {
                    if (page > 1) {
                        showToast("没有更多数据");
                    } else {
                        mAdapter.cleanList();
                    }
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    // Page 1 replaces the rows and later pages append: after a 15-row page 1, a
                    // 15-row page 2 leaves 30 rows.
                    if (page == 1) {
                        mAdapter.setList(t_articles);
                    } else {
                        mAdapter.appendToList(t_articles);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(data.getMessage())) {
                    showToast(data.getMessage());
                }
            }
        }
    }

    @Override
    public void getRightProject(ProjectRightResult data) {

    }

    @Override
    public void getProjectInfo(ProjectInfoResult data) {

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

    /**
     * Closes the HUD, shows the error, stops the refresh animation and undoes a pull-up's page
     * step; page is never stepped below 1.
     */
    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        listView.onRefreshComplete();
        if (page > 1) {
            page--;
        }
    }
}
