/*
 * Shows a ranked list in which the first three entries of the first page fill three fixed rank
 * rows (avatar, name, work time, party badge) and the rest go to a list below. onCreateView asks
 * StarPresenter for page 1 in pages of 10. Pulling down reloads page 1, and pulling up asks for
 * the next page. Results arrive in getResult and failures in showError. Both read dataKindSign and
 * page, which the pull handlers set just before each request, to decide whether to replace or
 * append rows and whether to step page back. Tapping a rank avatar or a list row opens
 * PersonalActivity with that entry's ID.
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
import com.pelvolin.volunteer_dy.personalenter.activity.PersonalActivity;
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
 * Nucleus creates the StarPresenter named here, and getPresenter returns it.
 */
@RequiresPresenter(StarPresenter.class)
public class FragmentStarPersonal extends BasePresentFragment<StarPresenter> implements BaseView<StarResult>, PullToRefreshBase.OnRefreshListener2 {
    private static final String KEY_SCREEN = "information";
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
    private StarsAdapter adapter;
    /**
     * Rows of the latest first page; once the top three are removed, this same list object becomes
     * dataAdapter.
     */
    private List<StarResult.DataBean> databean = new ArrayList<>();
    private String tag = FragmentStarPersonal.class.getName();
    private int page = 1;
    /**
     * 0 means the result replaces the rows and 1 means it is appended after a pull-up; a handled
     * pull-up result or error sets it back to 0.
     */
    int dataKindSign = 0;
    /**
     * IDs of the three ranked entries, read by the avatar listeners at tap time, so they follow
     * the latest first page.
     */
    String imageId1, imageId2, imageId3;
    /**
     * One Bundle is reused for every launch of PersonalActivity; each click overwrites PID, AID
     * and OID before opening.
     */
    private Bundle bundle = new Bundle();
    private List<StarResult.DataBean> dataAdapter = new ArrayList<>();

    /**
     * Storing the string in the arguments lets it survive the platform recreating the fragment.
     */
    public static FragmentStarPersonal newInstance(String information) {
        FragmentStarPersonal fragmentLeft = new FragmentStarPersonal();
        Bundle args = new Bundle();
        args.putString(KEY_SCREEN, information);
        fragmentLeft.setArguments(args);
        return fragmentLeft;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must follow inflation and come before any field use below. The rank rows start
        // hidden until initView shows those that have data.
        View view = inflater.inflate(R.layout.fragment_stars, null);
        ButterKnife.inject(this, view);
        listView.setFocusable(false);
        paiming1.setVisibility(View.INVISIBLE);
        paiming2.setVisibility(View.INVISIBLE);
        paiming3.setVisibility(View.INVISIBLE);
        getPresenter().getStar(String.valueOf(page), String.valueOf(10), tag);
        initListener();
        return view;
    }

    private void initListener() {
        // BOTH allows pull-down for a reload and pull-up for the next page, which
        // onPullDownToRefresh and onPullUpToRefresh handle.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setOnRefreshListener(this);

        listView.setFocusable(true);
        adapter = new StarsAdapter(getActivity(), dataAdapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataAdapter, the list last given to the adapter, so PID is the
                // tapped row's ID.
                bundle.putString("PID", dataAdapter.get(position).getID());
                bundle.putString("AID", "");
                bundle.putString("OID", "");
                openActivity(PersonalActivity.class, bundle);
            }
        });

    }

    @Override
    public void getResult(StarResult data) {
        // The HUD and the refresh spinner are cleared before any branch runs, so they stop even
        // when no rows arrive.
        dismissHUD();
        scrollView.onRefreshComplete();
        // A null page, or an empty first page, ends here before the dataKindSign branches run. An
        // empty pull-up page goes on to the no-more-data branch below.
        if (data.getData() == null || (data.getData().size() == 0 && dataKindSign == 0)) {
            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            // Rows are used only when isError returns true. Otherwise rows, page and dataKindSign
            // are left as they are.
            if (isError(data.getResult())) {
                if (dataKindSign == 0) {
                    if (data.getData().size() > 0) {
                        // initView must read databean before the trim below, since it takes ranks
                        // from indexes 0 to 2. Example: 10 rows give three rank rows and a list of
                        // 7, while 2 rows fill two rank rows and leave the list empty.
                        databean = data.getData();
                        initView();
                        // the first three are shown in the top-rank views, not in the list
                        for (int i = 0; i < 3 && !databean.isEmpty(); i++) {
                            databean.remove(0);
                        }
                        // From here on dataAdapter and databean are one list, so later appends
                        // also change databean.
                        dataAdapter = databean;
                        adapter.setData(dataAdapter);
                    }
                } else if (dataKindSign == 1) {
                    if (data.getData().size() > 0) {
                        // Appended to the mirror list, which the adapter then shows, so click
                        // positions keep matching rows.
                        dataAdapter.addAll(data.getData());
                        adapter.setData(dataAdapter);
                        dataKindSign = 0;
                    } else {
                        dataKindSign = 0;
                        // Steps back over the empty page. Example: pulling up from page 1 asks for
                        // 2; if it is empty, page returns to 1, so the next pull-up asks for 2
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }

        }
    }

    /**
     * Fills each rank row whose index exists in databean and hides the rest. With 2 rows, ranks 1
     * and 2 are filled and made visible, while rank 3 is set invisible but keeps its old name,
     * time and avatar.
     */
    private void initView() {
        if (databean.size() > 0) {
            imageId1 = databean.get(0).getID();
            oneUserName.setText(databean.get(0).getNAME());
            oneTime.setText(databean.get(0).getWORKTIME());
            // The avatar loads only when a URL exists. It is resized to 160 by 160 and
            // centre-cropped, and falls back to default_info if loading fails. With no URL, the
            // view keeps what it showed before.
            if (!TextUtils.isEmpty(databean.get(0).getHEADPICURL())) {
                Picasso.with(oneImage.getContext())
                        .load(databean.get(0).getHEADPICURL())
                        .resize(160, 160).centerCrop()
                        .error(R.drawable.default_info).into(oneImage);
            }
            // PARTY "0" hides the badge, and "1" shows it and loads the badge image at 100 by 100.
            // Any other value leaves its visibility unchanged.
            if (databean.get(0).getPARTY().equals("0")){
                party1.setVisibility(View.GONE);
            }else if (databean.get(0).getPARTY().equals("1")){
                party1.setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load("http://www.app-host.example/dyVolunteer/static/img/dh.png")
                        .resize(100, 100)
                        .into(party1);
            }
            // The listener reads imageId1 when tapped, not when set, so it opens whichever entry
            // initView last put first.
            oneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("PID", imageId1);
                    bundle.putString("AID", "");
                    bundle.putString("OID", "");
                    openActivity(PersonalActivity.class, bundle);
                }
            });
        } else {
            paiming1.setVisibility(View.INVISIBLE);
        }
        if (databean.size() > 0)
            paiming1.setVisibility(View.VISIBLE);

        // Ranks 2 and 3 repeat the rank 1 steps for indexes 1 and 2.
        if (databean.size() > 1) {
            imageId2 = databean.get(1).getID();
            twoUserName.setText(databean.get(1).getNAME());
            twoTime.setText(databean.get(1).getWORKTIME());
            if (!TextUtils.isEmpty(databean.get(1).getHEADPICURL())) {
                Picasso.with(twoImage.getContext()).load(databean.get(1).getHEADPICURL())
                        .resize(160, 160).centerCrop()
                        .error(R.drawable.default_info).into(twoImage);
            }
            if (databean.get(1).getPARTY().equals("0")){
                party2.setVisibility(View.GONE);
            }else if (databean.get(1).getPARTY().equals("1")){
                party2.setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load("http://www.app-host.example/dyVolunteer/static/img/dh.png")
                        .resize(100, 100)
                        .into(party2);
            }
            twoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("PID", imageId2);
                    bundle.putString("AID", "");
                    bundle.putString("OID", "");
                    openActivity(PersonalActivity.class, bundle);
                }
            });
        } else {
            paiming2.setVisibility(View.INVISIBLE);
        }
        if (databean.size() > 1)
            paiming2.setVisibility(View.VISIBLE);

        if (databean.size() > 2) {
            imageId3 = databean.get(2).getID();
            threeUserName.setText(databean.get(2).getNAME());
            threeTime.setText(databean.get(2).getWORKTIME());
            if (!TextUtils.isEmpty(databean.get(2).getHEADPICURL())) {
                Picasso.with(threeImage.getContext()).load(databean.get(2).getHEADPICURL())
                        .resize(160, 160).centerCrop()
                        .error(R.drawable.default_info).into(threeImage);
            }
            if (databean.get(2).getPARTY().equals("0")){
                party3.setVisibility(View.GONE);
            }else if (databean.get(2).getPARTY().equals("1")){
                party3.setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load("http://www.app-host.example/dyVolunteer/static/img/dh.png")
                        .resize(100, 100)
                        .into(party3);
            }
            threeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("PID", imageId3);
                    bundle.putString("AID", "");
                    bundle.putString("OID", "");
                    openActivity(PersonalActivity.class, bundle);
                }
            });
        } else {
            paiming3.setVisibility(View.INVISIBLE);
        }
        if (databean.size() > 2)
            paiming3.setVisibility(View.VISIBLE);
    }


    /**
     * Left empty; getResult and showError call dismissHUD themselves.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showError(String error) {
        dismissHUD();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        scrollView.onRefreshComplete();
        // Only a failed pull-up steps page back. Example: a failed request for page 3 returns page
        // to 2, so the next pull-up asks for 3 again. A failed first-page request leaves page
        // unchanged.
        if (dataKindSign == 1) {
            dataKindSign = 0;
            page--;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A reload restarts at page 1 and marks the result as a replacement, even if a pull-up is
        // still pending.
        dataKindSign = 0;
        page = 1;
        getPresenter().getStar(String.valueOf(page), String.valueOf(10), tag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page advances before the request, and getResult or showError step it back if that page
        // is empty or fails.
        dataKindSign = 1;
        page++;
        getPresenter().getStar(String.valueOf(page), String.valueOf(10), tag);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the injector's reset, nulling the view fields so none still refer to the destroyed
        // view.
        ButterKnife.reset(this);
    }
}
