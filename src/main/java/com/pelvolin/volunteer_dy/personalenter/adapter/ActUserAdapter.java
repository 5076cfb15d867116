/*
 * Feeds an AdapterView with one row per organisation member from a list of
 * OrgMemberListResult.DataBean, reusing row views through a ButterKnife-bound ViewHolder. getView
 * sets the name, loads the head picture with Picasso, and shows or hides a party badge based on
 * the PARTY code. The list methods change the backing list and then ask the view to redraw.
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
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActUserAdapter extends BaseAdapter {
    private Context context;
    private List<OrgMemberListResult.DataBean> mList;

    public ActUserAdapter(Context context) {
        this.context = context;
    }

    public ActUserAdapter(List<OrgMemberListResult.DataBean> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    /**
     * Keeps the given list by reference, so appendToList and cleanList act on the caller's list.
     * With the one-argument constructor, this must run before the adapter counts rows.
     */
    public void setList(List<OrgMemberListResult.DataBean> dataBeanList) {
        mList = dataBeanList;
        notifyDataSetChanged();
    }

    public void appendToList(List<OrgMemberListResult.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            mList.addAll(dataBeanList);
            notifyDataSetChanged();
        }
    }

    public List<OrgMemberListResult.DataBean> getList() {
        return mList;
    }

    public void cleanList() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
        ViewHolder viewHolder;
        final OrgMemberListResult.DataBean dataBean = mList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_member, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.userName.setText(dataBean.getNAME());
        // A head picture URL is loaded at 160 by 160, with default_image on failure; with no URL,
        // the row shows default_image directly.
        if (!TextUtils.isEmpty(dataBean.getHEADPICURL())) {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(dataBean.getHEADPICURL())
                    .resize(160, 160)
                    .error(R.drawable.default_image)
                    .into(viewHolder.userImage);
        } else {
            Picasso.with(viewHolder.userImage.getContext())
                    .load(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(viewHolder.userImage);
        }
        // PARTY "0" hides the badge, and "1" shows it and loads a fixed remote badge image at 100
        // by 100. An empty or other value changes nothing, so the badge keeps whatever visibility
        // the recycled row last had.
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

    /**
     * Holds the row's views, filled by ButterKnife.inject from the IDs in the annotations when the
     * row is first inflated.
     */
    static class ViewHolder {

        @InjectView(R.id.iv_user_image)
        CircleImageView userImage;
        @InjectView(R.id.user_name)
        TextView userName;
        @InjectView(R.id.party)
        ImageView party;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
