/*
 * Shows a paged, searchable list of point-exchange records, split across two tabs. Every load goes
 * through getRecord on the presenter with the search key, page number and tab code. The presenter
 * replies through getRecordRequest or showError. The fields page, strKey and currentSelect are
 * shared by the search button, tab changes, pull-to-refresh and the EventBus handler. The adapter
 * must exist before any reload, so onCreate must build the list before the tabs.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.base.BaseResult;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.RecordResult;
import com.pelvolin.volunteer_dy.bean.StoreResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.MyIntegralAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.MyIntegralPresenter;
import com.pelvolin.volunteer_dy.personalenter.view.MyInteralView;
import com.pelvolin.volunteer_dy.widget.XHeader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyIntegralPresenter.class)
public class MyIntegralActivity extends BasePresentActivity<MyIntegralPresenter>
		implements MyInteralView {
	/**
	 * Passed as the last argument of every getRecord call.
	 */
	private static final String TAG = MyIntegralActivity.class.getName();
	@InjectView(R.id.xheader)
	XHeader mXheader;
	@InjectView(R.id.myintegral_listview)
	PullToRefreshListView mListview;
	@InjectView(R.id.empty_value)
	TextView mEmptyValue;
	@InjectView(R.id.tabLayout)
	TabLayout mTabLayout;
	@InjectView(R.id.search)
	EditText mSearch;
	@InjectView(R.id.search_bt)
	Button mSearchBt;
	private MyIntegralAdapter adapter;
	/**
	 * After the first response this holds the most recent page returned, not every record loaded
	 * so far.
	 */
	private List<RecordResult.DataBean> listBeen = new ArrayList();
	private int page = 1;
	/**
	 * Tab codes sent to the presenter: position 0 sends "2" and position 1 sends "3".
	 */
	private String tab_left = "2";
	private String tab_right = "3";
	private String currentSelect = tab_left;   //当前tab位置
	/**
	 * Empty means no search filter. It is only updated when the search button is pressed, or
	 * cleared once the text box is emptied.
	 */
	private String strKey = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_myintegral);
		ButterKnife.inject(this);
		// Registered here and unregistered in onDestroy, so onEvent only receives messages while
		// the activity is alive.
		EventBus.getDefault().register(this);
		mXheader.setTitle("积分兑换");
		mXheader.setLeft(R.drawable.back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mXheader.setRight(R.drawable.scan, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				openActivity(MerchantsScanAct.class,bundle);
			}
		});
		// initView must run first: initTab calls selectTab straight away, and selectTab calls
		// adapter.cleanList, which would fail on a null adapter.
		initView();
		initTab();
		initBtu();
	}

	private void initBtu() {
		mSearchBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				strKey = mSearch.getText().toString();
				// A new search always starts at page 1 and clears old rows, so results for the
				// previous key are not mixed in.
				page = 1;
				adapter.cleanList();
				mEmptyValue.setText("正在加载中...");
				getPresenter().getRecord(strKey,String.valueOf(page), currentSelect, TAG);
			}
		});
		mSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Emptying the box drops the filter at once. Later pull refreshes then fetch
				// unfiltered records even before the button is pressed again.
				if(TextUtils.isEmpty(charSequence)){
					strKey = "";
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	private void initTab() {
		// Loads the left tab's records before any tab exists. The listener is attached afterwards,
		// so adding the tabs does not trigger this path.
		selectTab(tab_left);
		mTabLayout.addTab(mTabLayout.newTab().setText("消费记录"));
		mTabLayout.addTab(mTabLayout.newTab().setText("回退记录"));
		mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						currentSelect = tab_left;
						break;
					case 1:
						currentSelect = tab_right;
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

	/**
	 * Uses its parameter, which shadows the field; callers pass the tab code they want loaded.
	 */
	private void selectTab(String currentSelect) {
		page = 1;
		adapter.cleanList();
		mEmptyValue.setText("正在加载中...");
		showHUD();
		getPresenter().getRecord(strKey, String.valueOf(page), currentSelect, TAG);
	}

	private void initView() {
		adapter = new MyIntegralAdapter(this, listBeen, currentSelect);
		mListview.setAdapter(adapter);
		mListview.setEmptyView(mEmptyValue);
		mEmptyValue.setText("正在加载中...");
		// Both pull directions are allowed at first. getRecordRequest narrows this to pull-down
		// only when a page comes back empty.
		mListview.setMode(PullToRefreshBase.Mode.BOTH);
		mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				getPresenter().getRecord(strKey, String.valueOf(page), currentSelect, TAG);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Optimistic increment: if the request fails, showError steps page back. For
				// example, a failed load of page 3 leaves page at 2.
				page++;
				getPresenter().getRecord(strKey, String.valueOf(page), currentSelect, TAG);

			}
		});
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
		mListview.onRefreshComplete();
		// Page 1 is never decremented, so page stays at 1 or above.
		if (page > 1) {
			page--;
		}
		showToast(error);
	}

	@Override
	public void getRecordRequest(RecordResult data) {
		dismissHUD();
		mEmptyValue.setText("暂无记录");
		mListview.onRefreshComplete();
		// A null response only stops the spinner and refresh animation. The list is left
		// unchanged.
		if (null != data) {
			if (isError(data.getResult())) {
				listBeen = data.getData();
				// An empty page turns off pull-up loading, and the toast appears only past page 1.
				// The existing rows stay in place.
				if(null == listBeen||listBeen.size()==0){
					if (page > 1)
						showToast("没有更多数据");
					mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					return;
				}
				mListview.setMode(PullToRefreshBase.Mode.BOTH);
				// Page 1 replaces the adapter contents and later pages are appended. For example,
				// a pull-up result for page 2 is added under the page 1 rows.
				if (page == 1) {
					adapter.cleanList();
					adapter.setList(listBeen, currentSelect);
				} else {
					adapter.appendToList(listBeen, currentSelect);
				}
			} else {
				showToast(data.getMessage());
			}
		}
	}
	@Override
	public void getStoreResult(StoreResult data) {

	}
	/**
	 * Only a message tagged with StoreAct's class name whose text is "OK" triggers a reload of
	 * page 1. The adapter is not cleared first, because getRecordRequest replaces the list for
	 * page 1.
	 */
	public void onEvent(MessageEvent bean) {
		String screen_key = bean.getMessage();
		String tag = bean.getTag();
		if (tag.equals(StoreAct.class.getName())) {
			if ("OK".equals(screen_key)) {
				page = 1;
				getPresenter().getRecord(strKey, String.valueOf(page), currentSelect, TAG);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Any exception from unregistering is swallowed, so super.onDestroy always runs.
		try{
			EventBus.getDefault().unregister(this);
		}catch(Exception e){
		}
		super.onDestroy();
	}
}
