/*
 * Lists dynamic posts, showing each item's topic, creation time and picture in a dynamic_item row.
 * The list can be passed to the constructor or set later with setData and extended with addData,
 * and each of those setters calls notifyDataSetChanged. Rows are recycled with a
 * ButterKnife-injected ViewHolder stored as the row's tag.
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
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DynamicAdapter extends BaseAdapter {

    /**
     * Null until a list is set, which getCount reports as zero rows. The list given is kept by
     * reference, and addData appends into it.
     */
    private List<DynamicListResult.DataBean.ListBean> mList;
    private Context context;

    /**
     * Leaves the list null, so the view stays empty until setData or addData is called.
     */
    public DynamicAdapter(Context context) {
        this.context = context;
    }

    public DynamicAdapter(List<DynamicListResult.DataBean.ListBean> mList, Context context) {

        this.mList = mList;
        this.context = context;
    }

    public void setData(List<DynamicListResult.DataBean.ListBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    public void addData(List<DynamicListResult.DataBean.ListBean> dataBean) {
        if (this.mList == null) {
            this.mList = dataBean;
        } else {
            this.mList.addAll(dataBean);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        DynamicListResult.DataBean.ListBean bean = mList.get(position);
        if (convertView == null) {
            // Inflating with no root gives the row default layout params, not the parent's.
            convertView = View.inflate(context, R.layout.dynamic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_title.setText(bean.getTOPIC());
        holder.item_date.setText(bean.getCREATETIME());
        // A non-empty picture URL is loaded at 160x160, center-cropped, with default_image on
        // error. Otherwise default_image is shown, so a recycled row drops the previous post's
        // picture.
        if (!TextUtils.isEmpty(bean.getPICURL())) {
            Picasso.with(holder.item_image.getContext())
                    .load(bean.getPICURL())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .into(holder.item_image);
        }else {
            Picasso.with(context)
                    .load(R.drawable.default_image)
                    .into(holder.item_image);
        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_title)
        TextView item_title;
        @InjectView(R.id.item_date)
        TextView item_date;
        @InjectView(R.id.item_image)
        ImageView item_image;

        /**
         * ButterKnife.inject fills the annotated fields through
         * DynamicAdapter$ViewHolder$$ViewInjector.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
