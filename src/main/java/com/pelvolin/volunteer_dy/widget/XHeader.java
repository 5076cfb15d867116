/*
 * Builds the title bar in code as three children of a horizontal LinearLayout: two 72dp side slots
 * around a title that takes the rest of the width. The side slots start INVISIBLE rather than
 * GONE, so they keep their width and the title stays centred even when only one side is used.
 * setButton is the single path that fills a slot and makes it visible.
 */
package com.pelvolin.volunteer_dy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a left button, a centred title and a right button, built in code. setLeft/setRight take
 * a listener, since View already has final setLeft(int)/setRight(int).
 */
public class XHeader extends LinearLayout {
    private TextView mLeft;
    private TextView mTitle;
    private TextView mRight;

    public XHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);

        mLeft = new TextView(context);
        mLeft.setGravity(Gravity.CENTER_VERTICAL);
        mLeft.setPadding(pad, 0, pad, 0);
        // Stays INVISIBLE, still taking its width, until setButton shows it.
        mLeft.setVisibility(INVISIBLE);
        addView(mLeft, new LayoutParams(dp(72), LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setSingleLine(true);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1: the title gets whatever the two fixed slots leave.
        addView(mTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mRight = new TextView(context);
        mRight.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mRight.setPadding(pad, 0, pad, 0);
        mRight.setVisibility(INVISIBLE);
        addView(mRight, new LayoutParams(dp(72), LayoutParams.MATCH_PARENT));
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest. Example: at density 2.75, dp(10) is (int)
     * 28.0 = 28, where truncation alone would give 27.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Shows the icon on the left; a tap finishes the hosting activity.
     */
    public void setLeftAsBack(int iconRes) {
        setLeft(iconRes, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is finished; with any other context the tap does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setLeft(int iconRes, OnClickListener listener) {
        // The left slot always passes null text, so any earlier text is cleared and only the icon
        // shows.
        setButton(mLeft, iconRes, null, listener);
    }

    public void setRight(int iconRes, OnClickListener listener) {
        setRight(iconRes, null, listener);
    }

    /**
     * iconRes 0 shows no icon, so the right slot can show text only.
     */
    public void setRight(int iconRes, String text, OnClickListener listener) {
        setButton(mRight, iconRes, text, listener);
    }

    private void setButton(TextView button, int iconRes, String text, OnClickListener listener) {
        // The icon goes to the left-hand drawable only; 0 removes any previous icon.
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(VISIBLE);
    }
}
