/*
 * Shows a header, a scrollable tab strip and a view pager, plus a button that opens a popup grid
 * of tab titles for jumping straight to a page. onCreateView inflates the layout, binds the
 * injected fields and wires the button, and onActivityResult repeats that setup when the result
 * code is 1. The popup is built from list_title and the pager's current index. Tapping a grid cell
 * closes the popup and moves the pager to that position.
 */
package com.pelvolin.volunteer_dy.personalenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentFragment;
import com.pelvolin.volunteer_dy.bean.TabTypeResult;
import com.pelvolin.volunteer_dy.personalenter.adapter.TitlepopstAdapter;
import com.pelvolin.volunteer_dy.widget.XHeader;

import java.util.ArrayList;
import java.util.List;

public class FragmentItem extends BasePresentFragment {

    private String TAG = FragmentItem.class.getName();
    @InjectView(R.id.top)
    XHeader mheader;
    @InjectView(R.id.tab_title)
    TabLayout tab_Layout;
    @InjectView(R.id.loadermore)
    ImageButton loadermore;
    @InjectView(R.id.vp_pager)
    ViewPager mViewPager;

    private FragmentPagerAdapter fAdapter;
    /**
     * Tab titles handed to the popup's grid adapter. A cell's position in this list is used
     * directly as a pager index.
     */
    private List<TabTypeResult.DataBean> list_title = new ArrayList<>();
    private boolean isResume = false;
    /**
     * Holds the popup last built by showPopupWindow, and each call replaces it. The close handlers
     * dismiss whichever popup the field holds when they are clicked.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the root of main_item are not applied against
        // the container.
        View m_item = inflater.inflate(R.layout.main_item, null);
        // Binding must come before toinitView and the listener setup, because the injected fields
        // stay null until it runs.
        ButterKnife.inject(this, m_item);
        toinitView();
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll when the
        // tabs do not fit.
        tab_Layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        loadermore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is the anchor, so the popup drops down beneath it.
                showPopupWindow(mheader);
            }
        });
        return m_item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers the setup again, and any other code does nothing here.
        switch (resultCode) {
            case 1:
                toinitView();
                tab_Layout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // Setting the listener again replaces the one set in onCreateView, so a click
                // still opens only one popup.
                loadermore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(mheader);
                    }
                });
                break;
        }
    }

    private void toinitView() {
    }

    private void showPopupWindow(View view){
        // Inflation goes through the activity's inflater service, so this only works while the
        // fragment is attached.
        View popupWindow_view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tab_show_window, null);
        // MATCH_PARENT in both directions makes the popup as large as the window allows below its
        // anchor.
        popupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        GridView gridView = (GridView) popupWindow_view.findViewById(R.id.titlegridview);
        TextView back = (TextView) popupWindow_view.findViewById(R.id.back);
        // The adapter receives the titles, the activity and the pager's current index.
        TitlepopstAdapter adapter = new TitlepopstAdapter(list_title, getActivity(), mViewPager.getCurrentItem());
        gridView.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Grid positions map one-to-one onto pager pages, so the order of list_title must match
        // the order of the pager's pages.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                mViewPager.setCurrentItem(position);
            }
        });
        // Focus, outside touches and a non-null background together let touches outside the popup
        // and the back key dismiss it, and older Android versions need the background for outside
        // touches to work.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Offsets of 0 put the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(view, 0 ,0);
        // 展示在点的下面
    }

}
