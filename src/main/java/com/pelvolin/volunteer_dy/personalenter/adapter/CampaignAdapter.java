/*
 * Binds a list of organization campaign records to rows of an AdapterView, one row per record.
 * Callers replace the list with setData or extend it with addData, and both call
 * notifyDataSetChanged so the view asks again for getCount and getView. getView recycles rows
 * through a ViewHolder kept as the row's tag. It then fills the name, image, deadline, location,
 * owner and quota from the record at that position.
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
import com.pelvolin.volunteer_dy.bean.OrganizationCampaignResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CampaignAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied. It is null until the first setData or addData, and getCount
     * reports that as zero rows.
     */
    private List<OrganizationCampaignResult.DataBean> dataBean;


    public CampaignAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return dataBean != null ? dataBean.size() : 0;
    }
    /**
     * Replaces the whole list; passing null empties the view because getCount then returns 0.
     */
    public void setData(List<OrganizationCampaignResult.DataBean> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }
    /**
     * When no list is held yet, the given list is adopted as is. Otherwise its items are appended
     * to the held list, so a list handed to setData earlier is itself extended.
     */
    public void addData(List<OrganizationCampaignResult.DataBean> dataBean) {
        if (this.dataBean == null) {
            this.dataBean = dataBean;
        } else {
            this.dataBean.addAll(dataBean);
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
        // This runs before the recycle check, which works because the framework only asks for
        // positions below getCount.
        final OrganizationCampaignResult.DataBean bean = dataBean.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.signactivity_listitem, null);

            viewHolder.sign_activity_image = (ImageView) convertView.findViewById(R.id.sign_activity_image);
            viewHolder.sign_activity_name = (TextView) convertView.findViewById(R.id.sign_activity_name);
            viewHolder.sign_activity_date = (TextView) convertView.findViewById(R.id.sign_activity_date);
            viewHolder.sign_activity_place = (TextView) convertView.findViewById(R.id.sign_activity_place);
            viewHolder.sign_activity_head = (TextView) convertView.findViewById(R.id.sign_activity_head);
            viewHolder.sign_activity_popnumber = (TextView) convertView.findViewById(R.id.sign_activity_popnumber);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.sign_activity_name.setText(bean.getNAME());
        // A non-empty URL is fetched and scaled to 160x160, falling back to default_image on
        // failure. An empty or null URL shows default_image directly, so a recycled row never
        // keeps the previous record's picture.
        if (!TextUtils.isEmpty(bean.getPICURL())) {
            Picasso.with(viewHolder.sign_activity_image.getContext())
                    .load(bean.getPICURL())
                    .resize(160,160)
                    .error(R.drawable.default_image)
                    .into(viewHolder.sign_activity_image);
        }else {
            Picasso.with(viewHolder.sign_activity_image.getContext())
                    .load(R.drawable.default_image)
                    .into(viewHolder.sign_activity_image);
        }
        // String concatenation turns a null getter result into the text "null" after the label.
        viewHolder.sign_activity_date.setText("报名截止日期:"+bean.getLIMITTIME());
        viewHolder.sign_activity_place.setText("地址:"+bean.getLOCATION());
        viewHolder.sign_activity_head.setText("发起人:"+bean.getOWNER());
        viewHolder.sign_activity_popnumber.setText("名额限制:"+bean.getLIMITNUM());


        return convertView;
    }
    public class ViewHolder {
        ImageView sign_activity_image;
        TextView sign_activity_name;
        TextView sign_activity_date;
        TextView sign_activity_place;
        TextView sign_activity_head;
        TextView sign_activity_popnumber;
    }
}
