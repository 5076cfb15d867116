/*
 * Hosts a two-tab screen that swaps a left and a right child fragment inside project_content and
 * sends the chosen screening filter to them over EventBus. onCreateView binds the views, reads the
 * role to decide whether the create button shows, then selects the left tab. selectTab finds tab
 * fragments already attached by tag, hides both, and adds or shows the chosen one in one
 * transaction. The screen button opens a popup grid of type names; picking one stores it in
 * screent and posts it tagged for the current tab, while tapping a tab first resets screent to
 * "全部".
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.mylibrary.utils.SharePreferenceUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.MessageEvent;
import com.pelvolin.volunteer_dy.bean.TypeMethodResult;
import com.pelvolin.volunteer_dy.personalenter.activity.CreateActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.ScreenTypeAdapter;
import com.pelvolin.volunteer_dy.personalenter.util.UtilTypeMethod;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的活动
 */
public class FragmentProject extends BasePresentFragment {
    private static final String TAG = FragmentDynamic.class.getName();

    @InjectView(R.id.left_bt)
    TextView leftBt;
    @InjectView(R.id.right_bt)
    TextView rightBt;

    /**
     * Both tab ids are compared in selectTab and in the popup's item handler; currentSelect starts
     * on TAG_LEFT, so the first selectTab shows the left tab.
     */
    private final int TAG_LEFT = 0X0001;
    private final int TAG_RIGHT = 0X0002;
    private int currentSelect = TAG_LEFT;

    protected FragmentManager fragmentManager;
    private FragmentProjectLeft1 projectLeft;
    private ScreenTypeAdapter sAdapter;
    private FragmentProjectRight projectRight;
    /**
     * Holds the current filter's type name; it marks the matching popup entry and is the payload
     * of every MessageEvent posted here.
     */
    private String screent = "全部";
    @InjectView(R.id.screenBt)
    Button screenBt;
    PopupWindow popupWindow;
    private List<TypeMethodResult> itemList = new ArrayList<TypeMethodResult>();
    @InjectView(R.id.layout)
    LinearLayout layout;
    @InjectView(R.id.myactivity_title_right)
    Button myactivity_title_right;
    // 个人性质为 personal
    //团体性质为 group
    //游客性质 visitor
    String login="";

    public FragmentProject() {
    }

    public static FragmentProject newInstance() {
        FragmentProject fragment = new FragmentProject();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no parent's layout params are applied to the root view.
        View m_item = inflater.inflate(R.layout.fragment_project, null);
        ButterKnife.inject(this, m_item);

        myactivity_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateActivity.class);
                startActivityForResult(intent, 32);
            }
        });

        // The activity's manager, not the child manager, holds the tab fragments, so their tags
        // are looked up there; it must be set before selectTab, which reads it.
        fragmentManager = getActivity().getSupportFragmentManager();

        // login must be read before initView, which chooses the create button's visibility from
        // it.
        login = SharePreferenceUtil.getInstance().getRole();
        initView();
        selectTab(currentSelect);
        return m_item;
    }

    private void initView() {

        // Only "group" shows the create button; "personal" and "visitor" make it INVISIBLE,
        // keeping its space, and any other role leaves the layout's own visibility.
        if (login.equals("personal")) {
            myactivity_title_right.setVisibility(View.INVISIBLE);
        } else if (login.equals("group")) {
            myactivity_title_right.setVisibility(View.VISIBLE);
        } else if (login.equals("visitor")) {
            myactivity_title_right.setVisibility(View.INVISIBLE);
        }


        screenBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is fetched again on each tap, and setFlay marks only the entries whose
                // type name equals screent, so the grid can show the current filter;
                // TextUtils.equals also accepts null names.
                itemList = UtilTypeMethod.getInstance().getProjectScrcanType();
                for (TypeMethodResult obj : itemList) {
                    if (TextUtils.equals(obj.getType_name(), screent)) {
                        obj.setFlay(true);
                    } else {
                        obj.setFlay(false);
                    }
                }
                // The popup is anchored below layout.
                showPopupWindow(layout);
            }
        });
    }

    private void selectTab(int tag) {
        // Recorded first so the popup's item handler later posts to the tab now shown.
        currentSelect = tag;
        // A recreated activity's manager restores both tab fragments; they are found again by tag.
        if (projectLeft == null) projectLeft = (FragmentProjectLeft1) fragmentManager.findFragmentByTag("projectLeft");
        if (projectRight == null) projectRight = (FragmentProjectRight) fragmentManager.findFragmentByTag("projectRight");
        // 开启一个Fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 重置选项+隐藏所有Fragment
        hideFragments(fragmentTransaction);
        Bundle bundle = new Bundle();

        if (tag == TAG_LEFT) {
            // Posts the current filter tagged "leftScreen", then styles the left button as
            // selected and the right as not.
            EventBus.getDefault().post(new MessageEvent(screent, "leftScreen"));
            leftBt.setBackgroundResource(R.drawable.arch_left_bg_white);
            leftBt.setTextColor(getResources().getColor(R.color.theme_color));
            rightBt.setBackgroundResource(R.drawable.arch_right_bg);
            rightBt.setTextColor(getResources().getColor(R.color.white));

            // The first selection creates the fragment and adds it under tag "projectLeft", which
            // the lookup at the top relies on; later selections only show it, so it keeps its
            // state.
            if (projectLeft == null) {
                projectLeft = FragmentProjectLeft1.newInstance();

                fragmentTransaction.add(R.id.project_content, projectLeft, "projectLeft");

            } else
                fragmentTransaction.show(projectLeft);
        } else if (tag == TAG_RIGHT) {
            EventBus.getDefault().post(new MessageEvent(screent, "rightScreen"));
            leftBt.setBackgroundResource(R.drawable.arch_left_bg);
            leftBt.setTextColor(getResources().getColor(R.color.white));
            rightBt.setBackgroundResource(R.drawable.arch_right_bg_white);
            rightBt.setTextColor(getResources().getColor(R.color.theme_color));

            if (projectRight == null) {
                projectRight = FragmentProjectRight.newInstance();
                fragmentTransaction.add(R.id.project_content, projectRight, "projectRight");
            } else
                fragmentTransaction.show(projectRight);
        }

        // Hiding and showing are applied together when this transaction runs.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {

        // A tab never opened has no fragment yet, hence the null checks.
        if (projectLeft != null)
            transaction.hide(projectLeft);

        if (projectRight != null)
            transaction.hide(projectRight);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view hierarchy isn't held.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.left_bt, R.id.right_bt})
    public void onClick(View view) {
        // Every tab tap resets the filter before switching; for example, picking a type on the
        // left and then tapping the right tab sends "全部" to the right tab.
        screent ="全部";
        switch (view.getId()) {
            case R.id.left_bt:
                selectTab(TAG_LEFT);
                break;
            case R.id.right_bt:
                selectTab(TAG_RIGHT);
                break;
            default:
                break;
        }


    }

    private void showPopupWindow(View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.tabpopupwindow, null);
        // The popup fills the screen below its anchor, and the true argument makes it focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        GridView gridView = (GridView) view.findViewById(R.id.titlegridview);
        TextView back = (TextView) view.findViewById(R.id.back);
        // The adapter gets itemList with the flags set by the screen button's handler.
        sAdapter = new ScreenTypeAdapter(itemList, getActivity());
        gridView.setAdapter(sAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // position indexes itemList, the same list given to the adapter.
                screent = itemList.get(position).getType_name();
                // Only the tab currently shown gets the new filter; the other tab receives a
                // filter only when it is selected.
                if (currentSelect == TAG_LEFT) {
                    EventBus.getDefault().post(new MessageEvent(screent, "leftScreen"));
                } else if (currentSelect == TAG_RIGHT) {
                    EventBus.getDefault().post(new MessageEvent(screent, "rightScreen"));
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown directly below parent with no offset.
        popupWindow.showAsDropDown(parent, 0, 0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also finishes its host activity.
        getActivity().finish();
    }
}
