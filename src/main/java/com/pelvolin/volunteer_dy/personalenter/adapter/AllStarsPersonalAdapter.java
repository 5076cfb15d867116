/*
 * Feeds an AdapterView with volunteer rows from AllStatPresenterResult.DataBean, each showing
 * name, total service hours, location, a head picture and an optional party badge. Row views are
 * built from item_stars, and their child views are found once with findViewById and cached in a
 * ViewHolder tag. setData replaces the list and addData extends it, and both then redraw.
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
import com.pelvolin.volunteer_dy.bean.AllStatPresenterResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllStarsPersonalAdapter extends BaseAdapter {

    private Context context;
    private List<AllStatPresenterResult.DataBean> mList;
    LayoutInflater mInflater;

    public AllStarsPersonalAdapter(Context context, List<AllStatPresenterResult.DataBean> dataBeanList) {
        this.context = context;
        this.mList = dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList != null ? mList.size() : 0;
    }
    public void setData(List<AllStatPresenterResult.DataBean> dataBean){
        this.mList = dataBean;
        notifyDataSetChanged();
    }
    /**
     * When no list is held yet, the argument is adopted as it is; otherwise its items are added in
     * place to the held list, which may be the caller's list passed to the constructor or to
     * setData.
     */
    public void addData(List<AllStatPresenterResult.DataBean> dataBean){
        if (this.mList == null) {
            this.mList = dataBean;
        } else {
            this.mList.addAll(dataBean);
        }
        notifyDataSetChanged();
    }
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the data bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final AllStatPresenterResult.DataBean dataBean =  mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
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
        viewHolder.userName.setText(dataBean.getNAME());
        // The hours appear between a fixed prefix and an hour suffix, so WORKTIME "12" becomes
        // "总服务时长为 : 12小时", and a null WORKTIME shows as null.
        viewHolder.serviceTime.setText("总服务时长为 : " + dataBean.getWORKTIME()+"小时");
        viewHolder.region.setText(dataBean.getLOCATION());
        // While a URL loads, default_image is shown as the placeholder, and it is also the error
        // image; the picture is center-cropped to 160 by 160.
        if (!TextUtils.isEmpty(dataBean.getHEADPICURL())) {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(dataBean.getHEADPICURL())
                    .resize(160,160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .into(viewHolder.userImage);
        } else {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(R.drawable.default_image)
                    .into(viewHolder.userImage);
        }
        // Only PARTY "0" and "1" change the badge; other values leave the recycled row's
        // visibility as it was.
        if (!TextUtils.isEmpty(dataBean.getPARTY())) {
            if (dataBean.getPARTY().equals("0")) {
                viewHolder.party.setVisibility(View.GONE);
            } else if (dataBean.getPARTY().equals("1")) {
                viewHolder.party.setVisibility(View.VISIBLE);
                Picasso.with(viewHolder.party.getContext()).load("http://www.zydyq.cn/dyVolunteer/static/img/dh.png").resize(100, 100).into(viewHolder.party);
            }
        }
        return convertView;
    }
    public class ViewHolder {
        TextView userName ;
        TextView serviceTime ;
        TextView region ;
        ImageView party ;
        CircleImageView userImage;
    }
}
