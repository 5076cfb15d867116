/*
 * Shows a ranking of organizations: the first three entries of the first page fill three header
 * slots, and the remaining entries plus later pages fill a list. onCreateView injects the views
 * and asks the presenter for page 1. The presenter answers through getResult or showError.
 * Pull-down resets to page 1 and pull-up asks for the next page. The dataKindSign field tells
 * getResult whether a reply replaces the data (0) or is appended (1). Taps on a header slot or a
 * list row open OrgDetailsAct with the organization's ID under "pid".
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.base.BaseView;
import com.pelvolin.volunteer_dy.bean.StarResult;
import com.pelvolin.volunteer_dy.personalenter.activity.OrgDetailsAct;
import com.pelvolin.volunteer_dy.personalenter.adapter.StarsAdapter;
import com.pelvolin.volunteer_dy.personalenter.presenter.StarPresenter;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.pelvolin.volunteer_dy.widget.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 志愿之星组织
 */
@RequiresPresenter(StarPresenter.class)
public class FragmentStarOrganization extends BasePresentFragment<StarPresenter>
        implements BaseView<StarResult>, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Holds the latest first-page reply. After getResult trims the header entries, it is the same
     * list object as dataAdapter.
     */
    private List<StarResult.DataBean> databean = new ArrayList<>();
    @InjectView(R.id.yuan_1)
    CircleImageView oneImage;
    @InjectView(R.id.yuan_2)
    CircleImageView twoImage;
    @InjectView(R.id.yuan_3)
    CircleImageView threeImage;
    @InjectView(R.id.user_id_1)
    TextView oneUserName;
    @InjectView(R.id.user_id_2)
    TextView twoUserName;
    @InjectView(R.id.user_id_3)
    TextView threeUserName;
    @InjectView(R.id.service_time_1)
    TextView oneTime;
    @InjectView(R.id.service_time_2)
    TextView twoTime;
    @InjectView(R.id.service_time_3)
    TextView threeTime;
    @InjectView(R.id.text_start_2)
    TextView text_start_2;
    @InjectView(R.id.text_start_1)
    TextView text_start_1;
    @InjectView(R.id.text_start_3)
    TextView text_start_3;
    @InjectView(R.id.paiming1)
    RelativeLayout paiming1;
    @InjectView(R.id.paiming2)
    RelativeLayout paiming2;
    @InjectView(R.id.paiming3)
    RelativeLayout paiming3;
    @InjectView(R.id.lv_stars)
    MyListView listView;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @InjectView(R.id.party_2)
    ImageView party2;
    @InjectView(R.id.party_1)
    ImageView party1;
    @InjectView(R.id.party_3)
    ImageView party3;
    /**
     * Passed with every request as the request tag, alongside the page number.
     */
    private String tag = FragmentStarOrganization.class.getName();
    private static final String KEY_SCREEN = "information";
    /**
     * Page number of the last request, starting at 1. It is raised before a pull-up request and
     * lowered again if that page is empty or fails.
     */
    private int page = 1;
    private StarsAdapter adapter;

    /**
     * Stores information in the arguments under KEY_SCREEN. Nothing in this class reads that value
     * back.
     */
    public static FragmentStarOrganization newInstance(String information) {
        FragmentStarOrganization fragmentRight = new FragmentStarOrganization();
        Bundle args = new Bundle();
        args.putString(KEY_SCREEN, information);
        fragmentRight.setArguments(args);
        return fragmentRight;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Focus on the list is switched off here and switched back on in initListener, after the
        // adapter exists.
        View m_item = inflater.inflate(R.layout.fragment_stars, null);
        ButterKnife.inject(this, m_item);
        listView.setFocusable(false);
        text_start_1.setText("团体之星");
        text_start_2.setText("团体之星");
        text_start_3.setText("团体之星");
        // All three header slots start hidden; initView shows only those that receive an entry.
        paiming1.setVisibility(View.INVISIBLE);
        paiming2.setVisibility(View.INVISIBLE);
        paiming3.setVisibility(View.INVISIBLE);
        // The first request goes out before the listeners and the adapter are set up in
        // initListener. That ordering relies on the reply arriving after onCreateView has
        // returned.
        getPresenter().getStarOrganization(String.valueOf(page), tag);
        initListener();
        return m_item;
    }

    private void initListener() {
        // BOTH enables pull-down (reload page 1) and pull-up (next page). Both directions go to
        // this fragment's OnRefreshListener2 methods.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setOnRefreshListener(this);
        listView.setFocusable(true);
        // The adapter starts on the empty dataAdapter list; getResult later hands it the populated
        // list through setData.
        adapter = new StarsAdapter(getActivity(), dataAdapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataAdapter, which excludes the three header entries. Row 0 is
                // therefore the fourth organization of page 1.
                bundle.putString("pid",dataAdapter.get(position).getID());
                bundle.putString("menu","other");
                openActivity(OrgDetailsAct.class,bundle);
            }
        });
    }

    /**
     * 0 means the next reply replaces all data; 1 means it is a pull-up page to append. Both
     * getResult and showError reset it to 0.
     */
    int dataKindSign = 0;

    @Override
    public void getResult(StarResult data) {
        dismissHUD();
        scrollView.onRefreshComplete();
        // A null list, or an empty first page, ends here. An empty pull-up page goes on to the
        // no-more-data branch below.
        if (data.getData() == null || (data.getData().size() == 0 && dataKindSign == 0)) {
            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any reply for which isError returns false is dropped here, without a toast.
        if (!isError(data.getResult())) {
            return;
        }
        if (dataKindSign == 0) {
            if (data.getData().size() > 0) {
                // databean and data.getData() are the same list, so the removals below also change
                // the reply's list.
                databean = data.getData();
                // initView runs before the trim so it can read entries 0 to 2. For example, a
                // 5-entry page puts entries 0, 1 and 2 in the header, and the list then holds only
                // the original entries 3 and 4.
                initView();
                // the first three entries are shown in the header, the rest in the list
                for (int i = 0; i < 3 && !databean.isEmpty(); i++) {
                    databean.remove(0);
                }
                // Replacing dataAdapter, not clearing it, drops every page appended so far. This
                // is how a pull-down refresh starts over.
                dataAdapter = databean;
                adapter.setData(dataAdapter);
            }
        } else if (dataKindSign == 1) {
            if (data.getData().size() > 0) {
                // Pull-up pages are appended whole; none of their entries go to the header.
                dataAdapter.addAll(data.getData());
                adapter.setData(dataAdapter);
                dataKindSign = 0;
            } else {
                dataKindSign = 0;
                if (page > 1) {
                    // Undoes the increment from onPullUpToRefresh. For example, if page 3 is
                    // empty, page goes back to 2, so the next pull-up asks for page 3 again.
                    page--;
                }
                Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                // Re-applies BOTH so both pull directions stay enabled after an empty page.
                scrollView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
    /**
     * Shared by every click handler. Each handler overwrites "pid" and "menu" before opening
     * OrgDetailsAct, so no stale ID is sent.
     */
    private Bundle bundle=new Bundle();
    private List<StarResult.DataBean> dataAdapter = new ArrayList<>();

    /**
     * IDs of the three header organizations. The click listeners read them at tap time, so after a
     * refresh a tap opens the current entry.
     */
    String imageId1;
    String imageId2;
    String imageId3;

    /**
     * Fills header slot n from entry n-1 of databean for up to three entries. A slot whose entry
     * is missing is made invisible. With two entries, slots 1 and 2 are shown and slot 3 is
     * hidden, which also clears a slot left over from a longer earlier page.
     */
    private void initView() {
        if (databean.size() > 0) {
            imageId1 = databean.get(0).getID();
            oneUserName.setText(databean.get(0).getNAME());
            oneTime.setText(databean.get(0).getWORKTIME());
            if (!TextUtils.isEmpty(databean.get(0).getHEADPICURL())) {
                Picasso.with(oneImage.getContext()).load(databean.get(0).getHEADPICURL()).resize(160, 160).centerCrop().
                        error(R.drawable.default_image).into(oneImage);
            }

            // PARTY "1" shows a badge loaded from a fixed URL and "0" hides it. Any other value
            // leaves the badge's visibility unchanged.
            if(databean.get(0).getPARTY().equals("0")){
                party1.setVisibility(View.GONE);
            }else if(databean.get(0).getPARTY().equals("1")){
                party1.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load("http://www.volunteer-host.example/dyVolunteer/static/img/dh.png").resize(100,100).into(party1);
            }
            // A new listener is set on each refresh and replaces the old one. It reads imageId1
            // when tapped.
            oneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        bundle.putString("pid",imageId1);
                        bundle.putString("menu","other");
                        openActivity(OrgDetailsAct.class,bundle);
                }
            });
        } else {
            paiming1.setVisibility(View.INVISIBLE);
        }
        // Together with the else branch above, this leaves paiming1 visible exactly when the page
        // has at least one entry.
        if (databean.size() > 0) {
            paiming1.setVisibility(View.VISIBLE);
        }

        if (databean.size() > 1) {
            imageId2 = databean.get(1).getID();
            twoUserName.setText(databean.get(1).getNAME());
            twoTime.setText(databean.get(1).getWORKTIME());
            if (!TextUtils.isEmpty(databean.get(1).getHEADPICURL())) {
                Picasso.with(twoImage.getContext()).load(databean.get(1).getHEADPICURL()).resize(160, 160).centerCrop().
                        error(R.drawable.default_image).into(twoImage);
            }
            if(databean.get(1).getPARTY().equals("0")){
                party2.setVisibility(View.GONE);
            }else if(databean.get(1).getPARTY().equals("1")){
                party2.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load("http://www.volunteer-host.example/dyVolunteer/static/img/dh.png").resize(100,100).into(party2);
            }
            twoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("pid",imageId2);
                    bundle.putString("menu","other");
                    openActivity(OrgDetailsAct.class,bundle);
                }
            });
        } else {
            paiming2.setVisibility(View.INVISIBLE);
        }
        if (databean.size() > 1) {
            paiming2.setVisibility(View.VISIBLE);
        }

        if (databean.size() > 2) {
            imageId3 = databean.get(2).getID();
            threeUserName.setText(databean.get(2).getNAME());
            threeTime.setText(databean.get(2).getWORKTIME());
            if (!TextUtils.isEmpty(databean.get(2).getHEADPICURL())) {
                Picasso.with(threeImage.getContext()).load(databean.get(2).getHEADPICURL()).resize(160, 160).centerCrop().
                        error(R.drawable.default_image).into(threeImage);
            }
            if(databean.get(2).getPARTY().equals("0")){
                party3.setVisibility(View.GONE);
            }else if(databean.get(2).getPARTY().equals("1")){
                party3.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load("http://www.volunteer-host.example/dyVolunteer/static/img/dh.png").resize(100,100).into(party3);
            }
            threeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("pid",imageId3);
                    bundle.putString("menu","other");
                    openActivity(OrgDetailsAct.class,bundle);
                }
            });
        } else {
            paiming3.setVisibility(View.INVISIBLE);
        }
        if (databean.size() > 2) {
            paiming3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        showToast(error);
        scrollView.onRefreshComplete();
        // Only a failed pull-up rolls page back; for example, a failed request for page 2 returns
        // page to 1. A failed first-page load leaves page at 1.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Sets the flag and page before the request, so getResult treats the reply as a fresh
        // first page.
        dataKindSign = 0;
        page = 1;
        getPresenter().getStarOrganization(String.valueOf(page), tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The increment happens before the request. getResult or showError undoes it if the page
        // turns out empty or fails.
        dataKindSign = 1;
        page++;
        getPresenter().getStarOrganization(String.valueOf(page), tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. This must follow the view's destruction, and no reply may
        // touch the views afterwards.
        ButterKnife.reset(this);
    }
}
