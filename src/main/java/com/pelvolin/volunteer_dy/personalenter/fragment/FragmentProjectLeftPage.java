/*
 * Lists projects of a single type, whose id arrives in the fragment arguments, in a
 * pull-to-refresh list with a keyword search. Becoming visible, pressing search and pulling each
 * set the shared page and keyword fields and request getPresenter().getProjectLeft with the type
 * id, screen filter, keyword, page and size. onEvent only stores a new filter, which takes effect
 * with the next of those requests.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelvolin.volunteer_dy.personalenter.activity.ProjectInfoAct;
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
public class FragmentProjectLeftPage extends BasePresentFragment<ProjectPresenter> implements ProjectView {
    private static final String TAG = FragmentProjectLeftPage.class.getName();
    String tag = FragmentProjectLeftPage.class.getName();
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    @InjectView(R.id.search)
    EditText search;
    @InjectView(R.id.search_bt)
    Button searchBt;
    private ProjectLeftAdapter mAdapter;

    private List<ProjectLeftResult> listData = new ArrayList<>();
    /**
     * Argument key under which newInstance stores the type id that onCreate and setUserVisibleHint
     * read back.
     */
    private static final String KEY_PID = "PID";

    /**
     * Sent as the first request argument; stays "" until the arguments are read.
     */
    private String type_id = "";
    /**
     * Starts empty here and is replaced by each filter event.
     */
    private String screen = "";//传递过来的筛选条件
    private String keyword = "";//搜索关键字
    private int page = 1;//页数 1开始
    public static final String KEY_SCREEN = "screen";
    private int size = 15;//每页数量 15

    /**
     * The id goes into the arguments, which the framework keeps when it recreates the fragment,
     * rather than into a field.
     */
    public static FragmentProjectLeftPage newInstance(String pid) {
        FragmentProjectLeftPage fragment = new FragmentProjectLeftPage();
        Bundle args = new Bundle();
        args.putString(KEY_PID, pid);
        fragment.setArguments(args);
        return fragment;
    }


    public FragmentProjectLeftPage() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type_id = getArguments().getString(KEY_PID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.left_content, container, false);
        ButterKnife.inject(this, view);
        // Sets the host activity's window to pan instead of resize when the keyboard opens, so the
        // change affects the whole activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initListener();
        initRefresh();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible, for example when it is swiped to
        // in a pager. The pager can call this before onCreate, so the type id is read here too.
        if (isVisibleToUser) {
            page = 1;
            type_id = getArguments().getString(KEY_PID);
            getPresenter().getProjectLeft(type_id, screen, keyword, page, size, TAG);
        }
    }

    private void init() {
        searchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends an empty keyword; page returns to 1 but the current rows
                // are not cleared before the answer.
                keyword = search.getText().toString();
                page = 1;
                getPresenter().getProjectLeft(type_id, screen, keyword, page, size, TAG);
            }
        });
    }

    //接收筛选事件
    public void onEvent(MessageEvent event) {
        // The filter is only stored and echoed as a toast; no reload happens until the next
        // search, pull or visibility change.
        screen = event.getMessage();
        Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStop() {
        // Exceptions from unregistering are ignored so super.onStop always runs.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onStop();
    }

    private void initListener() {
        // Built without an initial list; row data is read back through getList.
        mAdapter = new ProjectLeftAdapter(getActivity());
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions are offset by one from the adapter's rows, so a tap on position 1
                // opens the project at row 0; only its ID is passed.
                bundle.putString("pid", mAdapter.getList().get(position - 1).getID());
                openActivity(ProjectInfoAct.class, bundle);
            }
        });
    }

    private void initRefresh() {
        // BOTH enables pull-down to reload page 1 and pull-up to load the next one; emptyValue
        // shows with the loading text while the adapter has no rows.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setEmptyView(emptyValue);
        emptyValue.setText("正在加载中...");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 with the current filter and keyword.
                page = 1;
                getPresenter().getProjectLeft(type_id, screen, keyword, page, size, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the following page; for example, after page 1 it requests page
                // 2 with 15 rows.
                page++;
                getPresenter().getProjectLeft(type_id, screen, keyword, page, size, TAG);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //基本框架有ButterKnife控件注解这个必须写
        ButterKnife.reset(this);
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

    }

    @Override
    public void getLeftProject(ProjectLeftResult data) {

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
}
