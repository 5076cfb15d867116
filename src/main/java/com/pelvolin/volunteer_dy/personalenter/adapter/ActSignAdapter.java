/*
 * Feeds an AdapterView with activity rows from a list of ActListResult.DataBean, recycling row
 * views through a ViewHolder whose fields are bound by ButterKnife. getView fills the text fields
 * with labelled values, picks a state badge by a rule that depends on the mark given at
 * construction, and loads the picture with Picasso. setList, appendToList and cleanList change the
 * backing list and then call notifyDataSetChanged so the list redraws.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.ActListResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActSignAdapter extends BaseAdapter {
    private Context context;
    private List<ActListResult.DataBean> mList;
    /**
     * Chooses which field drives the badge in getView: the value "personal" reads STATUS, and
     * anything else reads ACTIVITYSTATE. Only the three-argument constructor sets it, and getView
     * calls equals on it, so it must not be null when rows are drawn.
     */
    private String mark;

    public ActSignAdapter(Context context) {
        this.context = context;
    }

    public ActSignAdapter(List<ActListResult.DataBean> list, Context context, String mark) {
        this.mList = list;
        this.context = context;
        this.mark = mark;
    }

    /**
     * Keeps the list by reference, not by copy, so later appendToList and cleanList calls change
     * the caller's list too.
     */
    public void setList(List<ActListResult.DataBean> dataBeanList) {
        mList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and causes no redraw; otherwise the items are added in place to
     * the current list, which must not be null.
     */
    public void appendToList(List<ActListResult.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            mList.addAll(dataBeanList);
            notifyDataSetChanged();
        }
    }

    public List<ActListResult.DataBean> getList() {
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
        // The row's position doubles as its ID, so an item's ID changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ActListResult.DataBean dataBean = mList.get(position);
        // A new row is inflated only when no recycled view is offered; its holder is stored as the
        // view's tag so that a later recycle gets the bound views without searching again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.signactivity_listitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.act_name.setText(dataBean.getNAME());
        viewHolder.act_place.setText("地点：" + dataBean.getLOCATION());
        viewHolder.act_crauser.setText("发起组织：" + dataBean.getOWNER());
        viewHolder.act_date.setText("活动开始日期：" + dataBean.getBEGINTIME());
        viewHolder.act_popnumber.setText("名额限制：" + dataBean.getLIMITNUM());
        Drawable drawable = null;
        // In personal mode, STATUS "1" maps to org_state_1 and "2" maps to org_state_2; any other
        // non-empty value leaves flag at -1, so no badge is chosen.
        if (mark.equals("personal")) {
            if (!TextUtils.isEmpty(dataBean.getSTATUS())) {
                String status = dataBean.getSTATUS();
                int flag = -1;
                switch (status) {
                    case "1":
                        flag = 0;
                        break;
                    case "2":
                        flag = 1;
                        break;
                }
                switch (flag) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_1);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_2);
                        break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(dataBean.getACTIVITYSTATE())) {
                String activitystate = dataBean.getACTIVITYSTATE();
                int flag = -1;
                // Several codes can share a badge: ACTIVITYSTATE "11" sets flag 1 and "1" sets
                // flag 0, and both load org_state_1, while "2" and "3" load org_state_2 and
                // org_state_3.
                switch (activitystate) {
                    case "3":
                        flag = 3;
                        break;
                    case "2":
                        flag = 2;
                        break;
                    case "11":
                        flag = 1;
                        break;
                    case "1":
                        flag = 0;
                        break;
                }
                switch (flag) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_1);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_1);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_2);
                        break;
                    case 3:
                        drawable = context.getResources().getDrawable(R.drawable.org_state_3);
                        break;
                    default:
                        break;
                }
            }
        }
        try {
            // The badge is cleared and hidden when none was chosen, because a recycled row would
            // otherwise keep the badge of the item it showed before.
            if (drawable != null) {
                viewHolder.act_state.setImageDrawable(drawable);
                viewHolder.act_state.setVisibility(View.VISIBLE);
            } else {
                viewHolder.act_state.setImageDrawable(null);
                viewHolder.act_state.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A picture URL is loaded at 160 by 160, center-cropped, with default_image on failure; an
        // empty URL shows default_image resized to 110 by 90.
        if (!TextUtils.isEmpty(dataBean.getPICTURE())) {
            Picasso.with(viewHolder.act_image.getContext())
                    .load(dataBean.getPICTURE())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .into(viewHolder.act_image);
        } else {
            Picasso.with(context).load(R.drawable.default_image).resize(110, 90).into(viewHolder.act_image);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.sign_activity_image)
        ImageView act_image;
        @InjectView(R.id.sign_activity_name)
        TextView act_name;
        @InjectView(R.id.sign_activity_head)
        TextView act_crauser;
        @InjectView(R.id.sign_activity_date)
        TextView act_date;
        @InjectView(R.id.sign_activity_place)
        TextView act_place;
        @InjectView(R.id.sign_activity_popnumber)
        TextView act_popnumber;
        @InjectView(R.id.act_state)
        ImageView act_state;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
