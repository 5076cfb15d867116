// Stand-in for Android-PullToRefresh's PullToRefreshScrollView: a ScrollView; the child declared
// inside the tag in layout XML goes into the ScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView == null || child == mRefreshableView) {
            super.addView(child, index, params);
        } else {
            mRefreshableView.addView(child, index, params);
        }
    }
}
