/*
 * Lists volunteers waiting for review. Each row shows the name, the registration date, the service
 * hours, the avatar, an optional party badge and a button. The data starts null and is set by
 * setData or extended by addData, and the count is zero until then. Each row's button carries its
 * position as its tag and sends clicks through the adapter to the Callback given at construction,
 * so the receiver can read the tag to find which row was clicked.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.OrgWaitReviewListResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PendingFragmentAdapter extends BaseAdapter implements View.OnClickListener{

    private List<OrgWaitReviewListResult.DataBean> dataBean;

    private LayoutInflater inflater;
    private  Callback mCallback;
    private Context context;
    String id;

    public interface  Callback {
        void click(View view);
    }

    public  class ViewHolder {
        TextView userName;
        CircleImageView userImage;
        TextView register_time;
        ImageView party;
        TextView service_time;
        Button button;
    }

    public PendingFragmentAdapter(Context context, Callback callback) {

        // The callback is stored without a check, and onClick calls it directly, so a non-null
        // Callback is needed before any button can be pressed.
        mCallback = callback;
        this.context = context;
        inflater  = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return dataBean != null ? dataBean.size() : 0;
    }

    public void setData(List<OrgWaitReviewListResult.DataBean> dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    /**
     * With no current list, the incoming list is adopted, even if it is null. Otherwise a null
     * batch is skipped and the rest are appended to the existing list object.
     */
    public void addData(List<OrgWaitReviewListResult.DataBean> dataBean){

        if (this.dataBean == null) {
            this.dataBean = dataBean;
        } else if (dataBean != null) {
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

        OrgWaitReviewListResult.DataBean item = dataBean.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pending, null);

            viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.userImage = (CircleImageView) convertView.findViewById(R.id.iv_user_image);
            viewHolder.register_time = (TextView) convertView.findViewById(R.id.register_time);
            viewHolder.service_time = (TextView) convertView.findViewById(R.id.service_time);
            viewHolder.button = (Button) convertView.findViewById(R.id.button);
            viewHolder.party = (ImageView) convertView.findViewById(R.id.party);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.userName.setText("姓名: " + item.getNAME());
        // The service_time view gets the registration date from BEGINTIME, and the register_time
        // view gets the hours from WORKTIME. For example, WORKTIME 12 reads 服务时长: 12小时.
        viewHolder.service_time.setText("注册日期: " + item.getBEGINTIME());
        viewHolder.register_time.setText("服务时长: " + item.getWORKTIME() + "小时");

        // The placeholder shows the default image while the avatar loads, and the same image
        // replaces it on failure. An empty HEADPICTURE loads the default image directly, so no old
        // avatar stays on a recycled row.
        if (!TextUtils.isEmpty(item.getHEADPICTURE())) {
            Picasso.with(context)
                    .load(item.getHEADPICTURE())
                    .error(R.drawable.default_image)
                    .placeholder(R.drawable.default_image)
                    .into(viewHolder.userImage);
        } else {
            Picasso.with(context).load(R.drawable.default_image).into(viewHolder.userImage);
        }

        // PARTY must be non-null here, since equals is called on it. Values other than "0" and "1"
        // leave the badge as the recycled row had it.
        if (item.getPARTY().equals("0")) {
            viewHolder.party.setVisibility(View.GONE);
        } else if (item.getPARTY().equals("1")) {
            viewHolder.party.setVisibility(View.VISIBLE);
            Picasso.with(viewHolder.party.getContext()).
                    load("http://www.volunteer-portal.example/dyVolunteer/static/img/dh.png").
                    resize(100, 100).into(viewHolder.party);
        }

        // The adapter is the one listener shared by every button, and the tag is rewritten on each
        // bind, because a recycled button would otherwise still carry an earlier row's position.
        viewHolder.button.setOnClickListener(this);
        viewHolder.button.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked button itself, whose tag holds the Integer position, on to the
        // callback.
        mCallback.click(v);
    }
}
