/*
 * Shows a list of messages, each row with its text and its creation time. A row is drawn gray when
 * the message's SFCK flag is "1" and black when it is "0". The data list may be null: getCount
 * then reports zero, and addData adopts the incoming list instead of appending to it. Rows reuse a
 * ViewHolder kept in the view's tag and filled by findViewById when the row is first inflated.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.MyMessageResult;

import java.util.List;

public class MyMessageListViewAdapter extends BaseAdapter {

    public class ViewHolder
    {
        TextView message_content;
        TextView message_time;
    }

    private LayoutInflater mInflater;
    private List<MyMessageResult.DataBean> dataBeen;
    private Context context;
    private String Tag = "4561564848548486";

    public MyMessageListViewAdapter(Context context, List<MyMessageResult.DataBean> beanList) {
        this.context = context;
        dataBeen = beanList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list by reference, and null is allowed, which makes the list show no rows.
     */
    public void setData(List<MyMessageResult.DataBean> dataBean) {
        this.dataBeen = dataBean;
        notifyDataSetChanged();
    }

    public void addData(List<MyMessageResult.DataBean> dataBean){

        // With no current list, the new list is taken as is, even if it is null. Otherwise a null
        // batch is skipped. In every case the view is told to refresh.
        if (dataBeen == null) {
            dataBeen = dataBean;
        } else if (dataBean != null) {
            dataBeen.addAll(dataBean);
        }
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        // The null check makes the adapter usable before any data arrives, so getView is never
        // asked for a row while the list is null.
        return dataBeen != null ? dataBeen.size() : 0;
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

        if(convertView == null) {

            viewHolder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.fragment_mymessageitem, null);

            viewHolder.message_content = (TextView) convertView.findViewById(R.id.message_content);
            viewHolder.message_time = (TextView) convertView.findViewById(R.id.message_time);

            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Any SFCK value other than "1" or "0" sets no color, so the row keeps whatever colors the
        // recycled view last had.
        if(dataBeen.get(position).getSFCK().equals("1"))
        {
            viewHolder.message_content.setTextColor(context.getResources().getColor(R.color.gray));
            viewHolder.message_time.setTextColor(context.getResources().getColor(R.color.gray));
        }else if(dataBeen.get(position).getSFCK().equals("0"))
        {
            viewHolder.message_content.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.message_time.setTextColor(context.getResources().getColor(R.color.black));
        }

        viewHolder.message_content.setText(dataBeen.get(position).getMSG());
        viewHolder.message_time.setText(dataBeen.get(position).getCREATETIME());

        return convertView;
    }
}
