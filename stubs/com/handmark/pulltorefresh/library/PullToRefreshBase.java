// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library),
// written from this app's callers: a vertical LinearLayout holding one refreshable view that
// fills it. A vertical drag past the top (or past the bottom) of that view calls the
// OnRefreshListener2 as the library's gesture does; a pull up only in Mode.BOTH. While a refresh
// runs (until onRefreshComplete) further pulls are ignored.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { BOTH, PULL_FROM_START }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mScrollingWhileRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(View.NO_ID);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        mScrollingWhileRefreshing = enabled;
    }

    /** Starts a pull-down refresh from code, as the app's callers expect. */
    public void setRefreshing() {
        pullDown();
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    private void pullDown() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mListener != null) {
            mListener.onPullDownToRefresh(this);
        }
    }

    private void pullUp() {
        if (mRefreshing || mMode != Mode.BOTH) {
            return;
        }
        mRefreshing = true;
        if (mListener != null) {
            mListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRefreshing && !mScrollingWhileRefreshing && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float threshold = getResources().getDisplayMetrics().density * 64;
            if (dy > threshold && !mRefreshableView.canScrollVertically(-1)) {
                pullDown();
            } else if (dy < -threshold && !mRefreshableView.canScrollVertically(1)) {
                pullUp();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
