/*
 * Bottom-anchored, full-width dialog with a transparent window background that inflates
 * layoutResID and routes clicks on chosen child views to one listener. The ids are wired in
 * onCreate, so every id in listenedItems must exist in that layout. The listener is read at click
 * time, so it may be set before or after show().
 */
package com.pelvolin.volunteer_dy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen showing the given layout. A click on any of the given view
 * ids goes to the OnBottomMenuItemClickListener with the clicked view.
 */
public class BottomDialog extends android.app.Dialog implements View.OnClickListener {
    private int layoutResID;
    private int[] listenedItems;
    private OnBottomMenuItemClickListener listener;

    public BottomDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Spans the screen width; the height stays as the layout asks.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are ignored. The dialog is not dismissed here, so
        // closing it is up to the listener.
        if (listener != null) {
            listener.onBottomMenuItemClick(this, v);
        }
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View view);
    }
}
