/*
 * Adapts a List<T> to an AdapterView: the count, item and id come from the list by position, and
 * getView hands every row straight to the subclass's bindView.
 */
package com.android.mylibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a List<T>; subclasses build each row in bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list;
    protected LayoutInflater mInflater;

    public BaseListAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /**
     * Receives the recycled convertView, which is null when there is nothing to reuse, and must
     * return the row to show.
     */
    public abstract View bindView(int position, View convertView, ViewGroup parent);
}
