/*
 * Reports zero rows, so a ListView bound to it stays empty and never asks for a row view; getItem,
 * getItemId and getView carry no data.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The service-category list of ChoiceActivity, which only constructs it: it holds no rows.
 */
public class ChoiceAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
