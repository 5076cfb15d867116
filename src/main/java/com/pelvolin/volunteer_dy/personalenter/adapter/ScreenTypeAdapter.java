/*
 * Reads each item's flag every time getView runs, so after a caller changes the items,
 * notifyDataSetChanged redraws the highlight; views are recycled through a ViewHolder kept in the
 * tag.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.TypeMethodResult;

import java.util.List;

/**
 * Grid of screening types in the project filter popup: shows type_name, the flagged one
 * highlighted.
 */
public class ScreenTypeAdapter extends BaseAdapter {
    private List<TypeMethodResult> mList;
    private Context context;

    public ScreenTypeAdapter(List<TypeMethodResult> mList, Context context) {
        // Held by reference, so the caller's list and this adapter see the same items.
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        // A new cell is inflated only when there is no view to recycle; otherwise the holder
        // stored in the view's tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_type, null);
            holder = new ViewHolder();
            holder.typeName = (TextView) convertView.findViewById(R.id.type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TypeMethodResult item = mList.get(position);
        holder.typeName.setText(item.getType_name());
        // The color is set on every bind, in both branches, because a recycled cell may still
        // carry the orange of an earlier flagged item.
        holder.typeName.setTextColor(item.isFlay() ? Color.parseColor("#FF6600") : Color.parseColor("#333333"));
        return convertView;
    }

    static class ViewHolder {
        TextView typeName;
    }
}
