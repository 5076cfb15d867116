/*
 * Feeds a grid of training items, one cell for each TrainListResult.DataBean, with each cell
 * showing a title and a picture. setData replaces mList and addData extends it, and both then call
 * notifyDataSetChanged; getCount treats a null list as empty. getView inflates item_train_gridview
 * only when no recycled cell is passed in, and binds the views through a ButterKnife ViewHolder
 * stored as the cell's tag.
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
import com.pelvolin.volunteer_dy.bean.TrainListResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrainAdapter extends BaseAdapter {
    private List<TrainListResult.DataBean> mList;
    private Context context;

    public TrainAdapter(Context context) {
        this.context = context;
    }

    public TrainAdapter(List<TrainListResult.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }


    public void setData(List<TrainListResult.DataBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Appends in place when a list is held, and otherwise adopts the given list. A null dataBean
     * fails in both branches.
     */
    public void addData(List<TrainListResult.DataBean> dataBean) {
        if (mList != null) {
            mList.addAll(dataBean);
        } else {
            dataBean.size();
            mList = dataBean;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_train_gridview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title and the picture request are set on every call, so a recycled cell takes the
        // new item's content.
        holder.train_title.setText(mList.get(position).getNAME());
        // A non-empty PICURL loads without resizing, with default_info on error. An empty one
        // shows default_info directly.
        if (!TextUtils.isEmpty(mList.get(position).getPICURL())) {
            Picasso.with(holder.train_image.getContext())
                    .load(mList.get(position).getPICURL())
                    .error(R.drawable.default_info)
                    .into(holder.train_image);
        } else {
            Picasso.with(holder.train_image.getContext())
                    .load(R.drawable.default_info)
                    .into(holder.train_image);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.train_image)
        ImageView train_image;
        @InjectView(R.id.train_title)
        TextView train_title;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
