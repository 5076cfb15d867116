/*
 * Shows the user's training list page by page in a pull-to-refresh list, and opens a video screen
 * for a tapped row. onCreate shows a loading indicator and asks the presenter for page 1. Pulling
 * down reloads page 1 and pulling up requests the next page. Results come back through
 * getTrainList and failures through showError, and both dismiss the indicator and end the refresh
 * animation. The pull handlers set page and dataKindSign before each request, and the callbacks
 * read them to decide whether to replace or append rows and whether to roll the page back.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.pelvolin.volunteer_dy.personalenter.adapter.TrainAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyListPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.ActDetailsEditResult;
import com.pelvolin.volunteer_dy.personalenter.view.MyListingView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyListPresenter.class)
public class MyTrainActivity extends BasePresentActivity<MyListPresenter> implements MyListingView {
    private static final String TAG = MyTrainActivity.class.getName();
    @InjectView(R.id.xHeader)
    XHeader xHeader;
    @InjectView(R.id.listView)
    PullToRefreshListView listView;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    private TrainAdapter mAdapter;
    /**
     * Passed unchanged to every getTrainList request; nothing in this class sets it to anything
     * other than the empty string.
     */
    private String pid = "";
    //页码数
    private int page = 1;
    /**
     * Rows requested per page; neither page nor size is range-checked before being sent.
     */
    private int size = 20;
    //刷新标志 0：刷新 1：加载更多
    int dataKindSign = 0;

    //用来存储当前页面的数据
    private List<TrainListResult.DataBean> listData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_train);
        ButterKnife.inject(this);
        xHeader.setLeftAsBack(R.drawable.back);
        xHeader.setTitle("我的培训");
        showHUD();
        getPresenter().getTrainList(pid, size, page, TAG);
        // initView runs after the title set above, so the header ends up titled 志愿培训.
        initView();
        initListener();

        /*监听事件*/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Positions count the refresh header that the pull-to-refresh list adds above the
                // rows, so the first row arrives as position 1 and maps to listData index 0.
                bundle.putString("PID", listData.get(position - 1).getID());
                openActivity(VideoActivity.class, bundle);
            }
        });
    }

    private void initListener() {
        // BOTH enables pull-down refresh and pull-up load-more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setScrollingWhileRefreshingEnabled(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Going back to page 1 with dataKindSign 0 makes getTrainList replace the rows
                // instead of appending to them.
                page = 1;
                dataKindSign = 0;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getPresenter().getTrainList(pid, size, page, TAG);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request and rolled back in getTrainList if the
                // page comes back empty, or in showError if the request fails.
                page++;
                // dataKindSign 1 tells getTrainList to append the result to listData.
                dataKindSign = 1;
                getPresenter().getTrainList(pid, size, page, TAG);
            }
        });
        //去掉焦点
        listView.setFocusable(false);
        // The adapter starts with the same list object as listData; later updates reach it through
        // setData.
        mAdapter = new TrainAdapter(listData, this);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void getOrgList(OrgListResult data) {

    }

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


    public void initView() {
        xHeader.setTitle("志愿培训");
        xHeader.setLeftAsBack(R.drawable.back);

    }

    @Override
    public void getTrainList(TrainListResult data) {
        dismissHUD();
        // Ends the pull animation before the payload is checked, so an empty or rejected answer
        // still releases the list.
        listView.onRefreshComplete();
        if (data.getData() != null) {
            // Rows change only when the payload list is non-null and isError accepts the result
            // code; otherwise page and dataKindSign keep the values the pull handlers set.
            if (isError(data.getResult())) {
                if (dataKindSign == 0) {
                    if (data.getData().size() > 0) {
                        // A refresh swaps in the returned list, and later pages are appended to
                        // that list; an empty refresh keeps the old rows on screen.
                        listData = data.getData();
                        mAdapter.setData(data.getData());
                    }
                } else if (dataKindSign == 1) {
                    if (data.getData().size() > 0) {
                        listData.addAll(data.getData());
                        mAdapter.setData(listData);
                        dataKindSign = 0;
                    } else {
                        dataKindSign = 0;
                        // Undoes the increment from onPullUpToRefresh: a pull after page 3
                        // requests page 4, and an empty answer puts page back to 3, so the next
                        // pull asks for page 4 again.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }

        }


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
        listView.onRefreshComplete();
        // Only a failed load-more is rolled back; a failed refresh leaves page at 1 and the
        // current rows in place.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
        showToast(error);
    }
}
