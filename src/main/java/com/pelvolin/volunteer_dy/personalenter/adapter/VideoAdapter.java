/*
 * Shows video items as grid cells, each with a title and a cover picture. setData replaces the
 * backing list and addData extends it, and each then triggers a redraw. getView recycles cells
 * through a ViewHolder whose views ButterKnife binds once per inflated cell. A null list is
 * tolerated by getCount, which then reports zero rows.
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
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    private Context context;
    private List<VideoResult.DataBean.ListBean> mList;
    public VideoAdapter(Context context) {
        super();
        this.context = context;
    }
    public VideoAdapter(List<VideoResult.DataBean.ListBean> mList, Context context) {
        super();
        this.mList =mList;
        this.context = context;
    }

    public void setData(List<VideoResult.DataBean.ListBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }
    /**
     * With no list yet, the incoming batch itself becomes the list, so later appends add into the
     * caller's list object.
     */
    public void addData(List<VideoResult.DataBean.ListBean> dataBean){
        if (mList == null) {
            mList = dataBean;
        } else {
            mList.addAll(dataBean);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
       // Reports zero rows while no list is set, so the adapter can be attached before the first
       // setData.
       return mList != null ? mList.size():0 ;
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
        VideoResult.DataBean.ListBean dataBean = mList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context,R.layout.item_train_gridview,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.train_title.setText(dataBean.getNAME());
        // A cover picture with a URL loads at its own size and falls back to default_info if the
        // load fails. An empty URL loads default_info directly.
        if (!TextUtils.isEmpty(dataBean.getPICURL())){
            Picasso.with(holder.train_image.getContext()).load(dataBean.getPICURL()).error(R.drawable.default_info).into(holder.train_image);
        }else {
            Picasso.with(holder.train_image.getContext()).load(R.drawable.default_info).into(holder.train_image);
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
