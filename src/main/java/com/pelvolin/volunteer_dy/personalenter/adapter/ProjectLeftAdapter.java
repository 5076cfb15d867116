/*
 * Feeds an AdapterView with project rows, one for each ProjectLeftResult.DataBean in mList.
 * getView reuses a recycled row when it gets one, or else inflates project_left_item and stores a
 * ButterKnife-bound ViewHolder as its tag. It then writes the name, location, owner, limit count
 * and limit time, and loads the picture with Picasso. setList, appendToList and cleanList change
 * mList and then call notifyDataSetChanged so the widget redraws.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.ProjectLeftResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProjectLeftAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. It stays null after the one-argument constructor until
     * setList runs, and getCount, getItem, appendToList and cleanList all dereference it.
     */
    private List<ProjectLeftResult.DataBean> mList;
    private Context context;

    public ProjectLeftAdapter(Context context) {
        this.context = context;
    }

    public ProjectLeftAdapter(List<ProjectLeftResult.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    public void setList(List<ProjectLeftResult.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list object currently held, so a list passed to setList or the constructor is
     * changed as well. A null argument is ignored and causes no redraw.
     */
    public void appendToList(List<ProjectLeftResult.DataBean> lists) {
        if (lists != null) {
            this.mList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    public List<ProjectLeftResult.DataBean> getList() {
        return mList;
    }

    public void cleanList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectLeftResult.DataBean item = mList.get(position);
        ViewHolder holder;
        // Only a fresh row is inflated and bound. A recycled convertView already carries its
        // holder as its tag, so the views are looked up once for each row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.project_left_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_title.setText(item.getNAME());
        holder.item_address.setText(item.getLOCATION());
        holder.item_initiator.setText(item.getOWNER());
        // The limit count gets 人 appended, so a LIMITNUM of 30 shows as 30人.
        holder.item_endSum.setText(item.getLIMITNUM() + "人");
        holder.item_endDate.setText(item.getLIMITTIME());
        // An empty or null PICURL shows default_image at 110x90. Otherwise the remote image is
        // scaled to 160x160 with center crop, and default_image is the fallback on error.
        if (!TextUtils.isEmpty(item.getPICURL())) {
            Picasso.with(holder.item_image.getContext())
                    .load(item.getPICURL())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .into(holder.item_image);
        } else {
            Picasso.with(context)
                    .load(R.drawable.default_image)
                    .resize(110, 90)
                    .into(holder.item_image);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_title)
        TextView item_title;
        @InjectView(R.id.item_address)
        TextView item_address;
        @InjectView(R.id.item_initiator)
        TextView item_initiator;
        @InjectView(R.id.item_endDate)
        TextView item_endDate;
        @InjectView(R.id.item_endSum)
        TextView item_endSum;
        @InjectView(R.id.item_image)
        ImageView item_image;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
