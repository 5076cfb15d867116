/*
 * Shows a pull-to-refresh list of messages for one category, loaded through MyMessagePresenter;
 * tapping a row opens MessageDetailActivity. The category arrives as the "id" argument and is read
 * into type, while the id field goes unchanged as the first request parameter. Requests start in
 * onCreateView, on becoming visible, on a result with request code 1 and on both pull gestures,
 * and all answer through getResult or showError. dataKindSign links each reply to its request: 0
 * replaces the list, 1 marks a pull-up whose rows are appended. Both callbacks reset it to 0 and
 * take back the page step when a pull-up brings nothing or fails.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.MyMessageResult;
import com.pelvolin.volunteer_dy.personalenter.activity.MessageDetailActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.MyMessageListViewAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyMessagePresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyMessagePresenter.class)
public class MyMessageFragment extends BasePresentFragment<MyMessagePresenter> implements BaseView<MyMessageResult>, PullToRefreshBase.OnRefreshListener2 {

    @InjectView(R.id.mymessage_listview)
    PullToRefreshListView mymessage_listview;
    @InjectView(R.id.empty_value)
    TextView emptyValue;
    /**
     * Static, so every factory call overwrites it; each instance keeps its own copy through
     * setArguments.
     */
    private static Bundle bundle;
    private String tag = MyMessageFragment.class.getName();
    private String type;
    private MyMessageListViewAdapter adapter;
    private int page = 1;
    private int dataKindSign = 0;
    private String id = "";
    private List<MyMessageResult.DataBean> dataBean = new ArrayList<>();

    public static MyMessageFragment getMyMessageFragment(String id) {

        MyMessageFragment myMessageFragment = new MyMessageFragment();
        bundle = new Bundle();
        bundle.putString("id", id);
        myMessageFragment.setArguments(bundle);

        return myMessageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mymessage, null);
        ButterKnife.inject(this, view);
        // Requires creation through getMyMessageFragment, which sets the arguments this reads.
        type = getArguments().getString("id");
        // First load of page 1 with dataKindSign 0, so its reply replaces the list.
        getPresenter().getMyMessage(id, String.valueOf(page), type, tag);

        initView();

        return view;
    }

    private void initView() {
        // Item clicks read dataBean by position, so this field must hold the same rows the adapter
        // shows.
        adapter = new MyMessageListViewAdapter(getActivity(), dataBean);
        mymessage_listview.setAdapter(adapter);
        mymessage_listview.setMode(PullToRefreshBase.Mode.BOTH);
        mymessage_listview.setEmptyView(emptyValue);
        mymessage_listview.setOnRefreshListener(this);
        mymessage_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // One header row precedes the data, so position 1 maps to index 0.
                bundle.putString("nid", dataBean.get(position - 1).getNID());
                openActivity(MessageDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1; dataKindSign is left as is, so a pending pull-up flag
        // would make this reply append.
        if (isVisibleToUser){
            page =1;
            getPresenter().getMyMessage(id, String.valueOf(page), type, tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mymessage_listview.setRefreshing();
        // Focus on the root view lets it receive key events; Back is consumed only while the
        // progress HUD is showing, closing the HUD instead of leaving the screen.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isHUDShowing()) {
                    dismissHUD();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning with request code 1 reloads the current page with the current dataKindSign.
        if (requestCode == 1) {
            getPresenter().getMyMessage(id, String.valueOf(page), type, tag);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        mymessage_listview.onRefreshComplete();
        // Only a failed pull-up is undone, e.g. a failure on page 3 returns page to 2.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page = page - 1;
        }
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void getResult(MyMessageResult data) {
        dismissHUD();
        emptyValue.setText("暂无记录");
        mymessage_listview.onRefreshComplete();
        // Replies that arrive while the fragment is not visible, or that carry no data, only stop
        // the refresh animation.
        if (data.getData() != null&&isVisible()) {
            if (dataKindSign == 0) {
                // In replace mode an empty page leaves the current rows in place.
                if (data.getData().size() > 0) {
                    dataBean = data.getData();
                    adapter.setData(data.getData());
                }
            } else if (dataKindSign == 1) {
                if (data.getData().size() > 0) {
                    // Appended to the field, which the adapter then shows, so click positions keep
                    // matching the data.
                    dataBean.addAll(data.getData());
                    adapter.setData(dataBean);
                    dataKindSign = 0;
                } else {
                    dataKindSign = 0;
                    // Example: an empty page 2 sets page back to 1 and disables pull-up until a
                    // pull-down enables it again.
                    if (page > 1) {
                        page = page - 1;
                    }
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    mymessage_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        dataKindSign = 0;
        // Re-enables pull-up, which an empty pull-up reply switched off.
        mymessage_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getPresenter().getMyMessage(id, String.valueOf(page), type, tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Marks the reply as an append before advancing the page, so getResult and showError know
        // to undo the step if it fails.
        dataKindSign = 1;
        page++;
        getPresenter().getMyMessage(id, String.valueOf(page), type, tag);
    }
}
