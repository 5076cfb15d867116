/*
 * Feeds an AdapterView with one row for each StarResult.DataBean, showing the name, work time,
 * location, a round head picture and an optional badge. setData replaces the list and addData
 * extends it, and each then calls notifyDataSetChanged. getView inflates item_stars once for each
 * row view and caches its five child views in a ViewHolder tag. On every call it rebinds the text
 * and images from the bean at that position.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.StarResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StarsAdapter extends BaseAdapter {
    private Context context;
    private List<StarResult.DataBean> mList;
    /**
     * Built once from the constructor's context and reused for every new row.
     */
    LayoutInflater mInflater;

    public StarsAdapter(Context context, List<StarResult.DataBean> mList) {
        this.context = context;
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mList != null ? mList.size() : 0;
    }


    public void setData(List<StarResult.DataBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    /**
     * When a list is held, the new items are added into it in place. When none is held, the given
     * list itself is adopted. dataBean must not be null in either branch, since both call a method
     * on it.
     */
    public void addData(List<StarResult.DataBean> dataBean) {
        if (mList != null) {
            mList.addAll(dataBean);
        } else {
            dataBean.size();
            mList = dataBean;
        }
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so callers of getItem receive a boxed
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarResult.DataBean item = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent. The child views are found once here and kept in the
            // holder, so later calls skip findViewById.
            convertView = mInflater.inflate(R.layout.item_stars, null);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.userImage = (CircleImageView) convertView.findViewById(R.id.iv_user_image);
            viewHolder.serviceTime = (TextView) convertView.findViewById(R.id.service_time);
            viewHolder.region = (TextView) convertView.findViewById(R.id.region);
            viewHolder.party = (ImageView) convertView.findViewById(R.id.party);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.userName.setText(item.getNAME());
        viewHolder.serviceTime.setText(item.getWORKTIME());
        viewHolder.region.setText(item.getLOCATION());
        // A non-empty HEADPICURL loads at 160x160 with center crop, and default_image shows on
        // error. Otherwise default_image is loaded without resizing.
        if (!TextUtils.isEmpty(item.getHEADPICURL())) {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(item.getHEADPICURL())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .into(viewHolder.userImage);
        } else {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(R.drawable.default_image)
                    .into(viewHolder.userImage);
        }
        // PARTY "1" shows the badge with a 100x100 remote image. Any other value, including
        // empty, hides it.
        viewHolder.party.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getPARTY())) {
            if (item.getPARTY().equals("0")) {
                viewHolder.party.setVisibility(View.GONE);
            } else if (item.getPARTY().equals("1")) {
                viewHolder.party.setVisibility(View.VISIBLE);
                Picasso.with(viewHolder.party.getContext()).load("http://www.app.example/static/img/dh.png")
                        .resize(100, 100)
                        .into(viewHolder.party);
            }
        }

        return convertView;
    }

    /**
     * Plain cache of one row's views, filled in getView and carried as that row's tag.
     */
    public class ViewHolder {
        TextView userName;
        CircleImageView userImage;
        TextView serviceTime;
        TextView region;
        ImageView party;
    }
}
