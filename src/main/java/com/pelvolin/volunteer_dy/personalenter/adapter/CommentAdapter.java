/*
 * Shows a list of comments, each row with the author's avatar, name, time, text, an optional party
 * badge, a report link and a delete link. Data arrives through setData or addData, which replace
 * or append to the held list and then refresh the view. Report clicks open ReportActivity with the
 * comment ID under the key "aid". Delete clicks are handed to the Callback supplied by the owner,
 * which decides what deletion means. The report link is shown only when the stored role is
 * "personal", and the delete link only for comments whose MY flag is "1".
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.CommentListResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ReportActivity;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<CommentListResult.DataBean> mList;
    /**
     * Receives delete clicks; it is called with the clicked view and the comment's ID.
     */
    private Callback mCallback;


    public CommentAdapter(Context context, Callback callback) {
        this.context = context;
        this.mCallback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<CommentListResult.DataBean> dataBean) {
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list when none is held, otherwise appends its items to the held one, then
     * refreshes.
     */
    public void addData(List<CommentListResult.DataBean> dataBean) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_comment, null);

            viewHolder.userImg = (CircleImageView) convertView.findViewById(R.id.user_img);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.userTime = (TextView) convertView.findViewById(R.id.user_time);
            viewHolder.userContent = (TextView) convertView.findViewById(R.id.user_content);
            viewHolder.report = (TextView) convertView.findViewById(R.id.report);
            viewHolder.party = (ImageView) convertView.findViewById(R.id.party);
            viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The role is read from preferences on every row bind, so a role change shows on the next
        // redraw without rebuilding the adapter.
        if (PreferencesUtil.getInstance(context).getRole().equals("personal")) {
            viewHolder.report.setVisibility(View.VISIBLE);
        } else {
            viewHolder.report.setVisibility(View.GONE);
        }


        viewHolder.userName.setText(mList.get(position).getVOLNAME());
        viewHolder.userTime.setText(mList.get(position).getCREATETIME());
        viewHolder.userContent.setText(mList.get(position).getCONTENT());

        // A non-empty avatar URL is loaded at 160x160, center-cropped, with default_image as
        // placeholder and on error. Otherwise default_image is loaded directly, so a reused row
        // drops the old avatar.
        if (!TextUtils.isEmpty(mList.get(position).getHEADPICURL())) {
            Picasso.with(viewHolder.userImg.getContext())
                    .load(mList.get(position).getHEADPICURL())
                    .resize(160, 160)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .into(viewHolder.userImg);
        } else {
            Picasso.with(viewHolder.userImg.getContext())
                    .load(R.drawable.default_image)
                    .into(viewHolder.userImg);
        }
        // PARTY "0" hides the badge and "1" loads it at 100x100; any other value leaves the badge
        // as the reused row had it.
        if (mList.get(position).getPARTY().equals("0")) {
            viewHolder.party.setVisibility(View.GONE);
        } else if (mList.get(position).getPARTY().equals("1")) {
            viewHolder.party.setVisibility(View.VISIBLE);
            Picasso.with(viewHolder.party.getContext())
                    .load("http://www.volunteer.example/dyVolunteer/static/img/dh.png")
                    .resize(100, 100)
                    .into(viewHolder.party);
        }


        // Listeners are set on every bind because rows are recycled. Each new listener replaces
        // the old one and captures the current position, so a click acts on the comment now shown.
        viewHolder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("aid", mList.get(position).getID());
                goActivity(context, ReportActivity.class, bundle);

            }
        });

        // Same rule as the party badge: "0" hides the delete link, "1" shows it, and other values
        // leave it unchanged.
        if (mList.get(position).getMY().equals("0")) {
            viewHolder.delete.setVisibility(View.GONE);
        } else if (mList.get(position).getMY().equals("1")) {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.click(v, mList.get(position).getID());
            }
        });
        return convertView;
    }

    public class ViewHolder {
        CircleImageView userImg;//头像
        TextView userName;//姓名
        TextView userTime;//时间
        TextView userContent;//内容
        TextView report;//举报
        ImageView party;//党徽
        TextView delete;//删除；
    }

    public interface Callback {
        void click(View v, String id);
    }

    /**
     * Builds an explicit intent for the target activity, attaches the bundle when one is given and
     * starts it from the adapter's context.
     */
    private void goActivity(Context context, Class<? extends Activity> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
