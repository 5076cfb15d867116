/*
 * Binds DemoResult items to item_demo rows through its BaseListAdapter parent, which supplies the
 * list, inflater and context used here. bindView reuses rows through a ButterKnife-injected
 * ViewHolder and loads each item's photo with Picasso.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.mylibrary.base.BaseListAdapter;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.DemoResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DemoAdapter extends BaseListAdapter<DemoResult>{
    public DemoAdapter(Context context, List<DemoResult> list) {
        super(context, list);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        DemoResult mBean = list.get(position);

        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the row take the parent's layout
            // params, while the list view adds the row itself.
            convertView = mInflater.inflate(R.layout.item_demo, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = mBean.getUrl();
        // Only URLs longer than three characters are loaded. Null or shorter values show default_info.
        if (url != null && url.length()>3) {
            Picasso.with(mContext)
                    .load(url)
                    .resize(90, 90)
                    .into(holder.m_photo);
        } else {
            // Loading default_info through Picasso also replaces any request still pending on a
            // recycled row's photo.
            Picasso.with(mContext).load(R.drawable.default_info).into(holder.m_photo);
        }
        return convertView;
    }

    /**
     * Its constructor fills the four annotated fields from the row by calling ButterKnife.inject,
     * which runs the matching ViewInjector.
     */
    static class ViewHolder{
        @InjectView(R.id.m_photo) ImageView m_photo;
        @InjectView(R.id.m_name) TextView m_name;
        @InjectView(R.id.m_phone) TextView m_phone;
        @InjectView(R.id.m_area) TextView m_area;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
