/*
 * Binds TabTypeResult.DataBean names to item_type cells. The highlighted index is fixed when the
 * adapter is built, and the class has no setter for it, so moving the highlight needs a new
 * adapter.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.TabTypeResult;

import java.util.List;

/**
 * Grid of tab titles in the tab popup; position i is pager page i, and the current page is
 * highlighted.
 */
public class TitlepopstAdapter extends BaseAdapter {
    private List<TabTypeResult.DataBean> mList;
    private Context context;
    /**
     * Compared with the row position in getView: e.g. a currentItem of 2 paints the third title
     * orange, and a value outside 0..size-1 highlights none.
     */
    private int currentItem;

    public TitlepopstAdapter(List<TabTypeResult.DataBean> mList, Context context, int currentItem) {
        this.mList = mList;
        this.context = context;
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_type, null);
            holder = new ViewHolder();
            holder.typeName = (TextView) convertView.findViewById(R.id.type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeName.setText(mList.get(position).getNAME());
        // Both colors are set on every bind, so a recycled cell does not keep the highlight of the
        // row it showed before.
        holder.typeName.setTextColor(position == currentItem ? Color.parseColor("#FF6600") : Color.parseColor("#333333"));
        return convertView;
    }

    static class ViewHolder {
        TextView typeName;
    }
}
