/*
 * Feeds an AdapterView with organisation rows from AllOrganizationResult.DataBean, using the same
 * item_stars row layout and view lookups as the volunteer list, with views cached in a ViewHolder
 * tag. Each row shows name, service time, location, head picture and an optional party badge.
 * setData replaces the backing list and addData extends it, each followed by a redraw.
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
import com.pelvolin.volunteer_dy.bean.AllOrganizationResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllStatOrganizationAdapter extends BaseAdapter {

    private Context context;
    private List<AllOrganizationResult.DataBean> mList;
    LayoutInflater mInflater;

    public AllStatOrganizationAdapter(Context context, List<AllOrganizationResult.DataBean> dataBeanList) {
        this.context = context;
        this.mList = dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Treats a null list as empty, so no rows are drawn until data is set.
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<AllOrganizationResult.DataBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    /**
     * With no list held, the argument becomes the list; otherwise its items are appended in place,
     * changing the list object shared with whoever supplied it.
     */
    public void addData(List<AllOrganizationResult.DataBean> dataBean) {
        if (this.mList == null) {
            this.mList = dataBean;
        } else {
            this.mList.addAll(dataBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the boxed position, not the organisation bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final AllOrganizationResult.DataBean dataBean = mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the layout attributes on the file's root are not
            // applied.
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
        // Unlike the volunteer list, WORKTIME is shown as it is, with no prefix or hour suffix.
        viewHolder.serviceTime.setText(dataBean.getWORKTIME());
        viewHolder.region.setText(dataBean.getLOCATION());
        // Loads through the adapter's context; a URL is center-cropped to 160 by 160 with
        // default_image on error, and an empty URL shows default_image.
        if (!TextUtils.isEmpty(dataBean.getHEADPICURL())) {
            Picasso.with(context)
                    .load(dataBean.getHEADPICURL())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .into(viewHolder.userImage);
        } else {
            Picasso.with(context)
                    .load(R.drawable.default_image)
                    .into(viewHolder.userImage);
        }
        // PARTY "0" hides the badge, "1" shows it with a fixed remote image at 100 by 100, and any
        // other value leaves it untouched.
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
        TextView userName;
        TextView serviceTime;
        TextView region;
        ImageView party;
        CircleImageView userImage;

    }
}
