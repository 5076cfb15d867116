/*
 * Lists merchants, showing each one's logo, name, service validity period and address in an
 * item_love_store row. The list is replaced with setData or extended with addData, both followed
 * by notifyDataSetChanged, and getCount reports zero while no list is held. getView recycles rows
 * through a ViewHolder saved in the row's tag and fills it from the item at that position.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.StoreListResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LoveStoreAdapter extends BaseAdapter {

    private List<StoreListResult.DataBean> mList;
    Context context;
    private LayoutInflater inflater;

    public LoveStoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<StoreListResult.DataBean> dataBean) {
        this.mList = dataBean;

        notifyDataSetChanged();
    }

    /**
     * With no list held, the given one is adopted as is. Otherwise its items are appended to the
     * held list, which may be the caller's own list passed to setData.
     */
    public void addData(List<StoreListResult.DataBean> dataBean) {
        if (this.mList == null) {
            this.mList = dataBean;
        } else {
            this.mList.addAll(dataBean);
        }

        notifyDataSetChanged();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Views are looked up only once per inflated row; recycled rows reuse the holder found
            // in their tag.
            convertView = inflater.inflate(R.layout.item_love_store, null);

            viewHolder.storeImg = (CircleImageView) convertView.findViewById(R.id.store_img);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.store_name);
            viewHolder.storeTime = (TextView) convertView.findViewById(R.id.store_time);
            viewHolder.storeMap = (TextView) convertView.findViewById(R.id.store_map);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Each value follows a fixed label; a null getter result shows as the text "null" through
        // string concatenation.
        viewHolder.storeName.setText("商家名称 : " + mList.get(position).getNAME());
        viewHolder.storeTime.setText("服务有效期 : " + mList.get(position).getFWYXTIME());
        viewHolder.storeMap.setText("地址 : " + mList.get(position).getADDRESS());

        // A non-empty logo URL is loaded at 160x160, center-cropped, with default_image while
        // loading and on error. An empty or null URL loads default_image, so a reused row never
        // shows another merchant's logo.
        if (!TextUtils.isEmpty(mList.get(position).getLOGO())) {
            Picasso.with(viewHolder.storeImg.getContext())
                    .load(mList.get(position).getLOGO())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .into(viewHolder.storeImg);
        } else {
            Picasso.with(viewHolder.storeImg.getContext())
                    .load(R.drawable.default_image)
                    .into(viewHolder.storeImg);
        }
        return convertView;
    }

    public class ViewHolder {
        CircleImageView storeImg;//图片
        TextView storeName;//商家名称
        TextView storeTime;//服务有效期
        TextView storeMap;//地址
    }
}
