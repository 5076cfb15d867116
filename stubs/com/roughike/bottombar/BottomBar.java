// Stand-in for BottomBar (com.roughike.bottombar), written from this app's callers: a horizontal
// LinearLayout whose child views (declared in the layout XML, each with its tab id) are the tabs.
// The selected tab is marked with setSelected(true). setOnTabSelectListener tells the listener the
// selected tab at once (the first tab at start); tapping another tab selects it and tells the
// listener again. Tapping the selected tab does nothing.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int selectedIndex;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index != selectedIndex) {
                        select(index);
                    }
                }
            });
        }
        if (getChildCount() > 0) {
            select(selectedIndex);
        }
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        listener.onTabSelected(getChildAt(index).getId());
    }
}
