/*
 * Renders organization rows for a ListView. Each row has a name, a founding time and an address, a
 * logo loaded by Picasso, a party badge, a status image and an optional icon before the name. The
 * type given to the constructor decides whether the status image can show, and the STATES value
 * picks its drawable. setList and appendToList swap or extend the list, and both ask the ListView
 * to redraw. Rows are recycled, so a value set for one item carries over to the next unless it is
 * reset, which is why the badge visibility and the name's compound drawables are cleared first.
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
import com.pelvolin.volunteer_dy.bean.OrgListResult;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrgListAdapter extends BaseAdapter {

    private List<OrgListResult.DataBean> mList;
    private Context context;
    private int type;

    /**
     * This constructor leaves type at 0, which hides the status image, and mList null until
     * setList is called. getCount, appendToList and cleanList all dereference mList.
     */
    public OrgListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only Type 2 shows the status image; 1 and every other value hide it on all rows.
     */
    public OrgListAdapter(List<OrgListResult.DataBean> mList, Context context, int Type) {
        this.mList = mList;
        this.context = context;
        this.type = Type;
    }

    public void setList(List<OrgListResult.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored. Otherwise the items are appended to the list object first passed
     * in, so the caller's list grows as well.
     */
    public void appendToList(List<OrgListResult.DataBean> lists) {
        if (lists == null)
            return;
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    public List<OrgListResult.DataBean> getList() {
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

        OrgListResult.DataBean item = mList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.orglist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.org_name.setText(item.getNAME());

        holder.org_date.setText("成立时间:" + item.getREGTIME());

        holder.org_place.setText("地址:" + item.getREGPLACE());

        // 仅 type 为 2 时显示状态图标
        switch (type) {
            case 1:
                holder.orgStateImg.setVisibility(View.GONE);
                break;

            case 2:
                holder.orgStateImg.setVisibility(View.VISIBLE);
                break;

            default:
                holder.orgStateImg.setVisibility(View.GONE);
                break;
        }
        /*
          PARTY：
                1: 显示党徽图标
                0: 不显示

          ISPM 1: 名称前显示 ispm 图标  0: 不显示
         */

        holder.party.setVisibility(View.GONE);
        // A PARTY that is null, empty or any value but "1" leaves the badge hidden by the reset
        // just above. "1" shows it and loads the fixed badge image at 100x100.
        if (!TextUtils.isEmpty(item.getPARTY())) {
            if (item.getPARTY().equals("0")) {
                holder.party.setVisibility(View.GONE);
            } else if (item.getPARTY().equals("1")) {
                holder.party.setVisibility(View.VISIBLE);
                Picasso.with(holder.party.getContext()).
                        load("http://www.volunteer-portal.example/dyVolunteer/static/img/dh.png").
                        resize(100, 100).into(holder.party);
            }
        }

        // Under type 2, STATES "1" and "11" share one drawable, while "2" and "3" each have their
        // own. Any other non-empty value clears and hides the image even though type 2 made it
        // visible. An empty STATES sets nothing, so the recycled row's drawable stays.
        if (!TextUtils.isEmpty(item.getSTATES())) {
            Drawable drawable;
            switch (item.getSTATES()) {
                case "1":
                    drawable = context.getResources().getDrawable(R.drawable.org_state_1);
                    holder.orgStateImg.setImageDrawable(drawable);
                    break;
                case "11":
                    drawable = context.getResources().getDrawable(R.drawable.org_state_1);
                    holder.orgStateImg.setImageDrawable(drawable);
                    break;
                case "2":
                    drawable = context.getResources().getDrawable(R.drawable.org_state_2);
                    holder.orgStateImg.setImageDrawable(drawable);
                    break;
                case "3":
                    drawable = context.getResources().getDrawable(R.drawable.org_state_3);
                    holder.orgStateImg.setImageDrawable(drawable);
                    break;
                default:
                    holder.orgStateImg.setImageDrawable(null);
                    holder.orgStateImg.setVisibility(View.GONE);
            }
        }

        // Cleared up front so that a recycled row which showed the icon does not keep it for an
        // item whose ISPM is empty or unrecognised.
        holder.org_name.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(item.getISPM())) {
            // ISPM "1" maps to 0, which shows the icon. "0" maps to 1, which clears it. Any other
            // value, or none, keeps -1, and the name has no icon.
            int ispmIndex = -1;
            switch (item.getISPM()) {
                case "0":
                    ispmIndex = 1;
                    break;
                case "1":
                    ispmIndex = 0;
                    break;
                default:
                    break;
            }

            switch (ispmIndex) {
                case 0:
                    Drawable isDrawable = context.getResources().getDrawable(R.drawable.ispm);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // minimum width and height are set as its size here.
                    isDrawable.setBounds(0, 0, isDrawable.getMinimumWidth(), isDrawable.getMinimumHeight());
                    holder.org_name.setCompoundDrawables(isDrawable, null, null, null);
                    break;
                case 1:
                    holder.org_name.setCompoundDrawables(null, null, null, null);
                    break;
                default:
                    break;
            }

        }

        // With a logo URL, Picasso resizes the image to 160x160, center-crops it and falls back to
        // the default image on failure. Without a URL, the default image is loaded directly, so a
        // recycled row never keeps another organization's logo.
        if (!TextUtils.isEmpty(item.getLOGOURL())) {
            Picasso.with(holder.orgImage.getContext()).load(item.getLOGOURL()).resize(160, 160).centerCrop().error(R.drawable.default_image).into(holder.orgImage);
        } else {
            Picasso.with(context).load(R.drawable.default_image).into(holder.orgImage);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.org_image)
        ImageView orgImage;
        @InjectView(R.id.orgStateImg)
        ImageView orgStateImg;
        @InjectView(R.id.org_name)
        TextView org_name;
        @InjectView(R.id.org_date)
        TextView org_date;
        @InjectView(R.id.org_place)
        TextView org_place;
        @InjectView(R.id.party)
        ImageView party;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
