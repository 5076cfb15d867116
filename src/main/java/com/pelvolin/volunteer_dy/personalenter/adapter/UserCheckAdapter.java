/*
 * Feeds a list of organisation members into rows that show a name, an avatar, the service time, a
 * party badge and up to two action buttons. Which buttons appear, and what they send, depends on
 * btStatus, the tab code passed in with each list. Button taps go through OnItemChildClickListener
 * to the CallBack supplied at construction, carrying an action code and the member ID. setList,
 * appendToList and cleanList change the backing list and then redraw.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.OrgMemberListResult;
import com.pelvolin.volunteer_dy.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserCheckAdapter extends BaseAdapter {
    private CallBack mcallBack;
    private Context context;
    private List<OrgMemberListResult.DataBean> mList;
    /**
     * Tab code that selects the button set in getView. Each setList or appendToList call replaces
     * it, so all rows redraw under the newest code.
     */
    private int btStatus;
    /**
     * Sets only the context, so mList stays null and setList must supply a list before the adapter
     * is asked for its count or rows.
     */
    public UserCheckAdapter(Context context) {
        super();
        this.context = context;
    }

    public UserCheckAdapter(List<OrgMemberListResult.DataBean> mList, Context context, int curTabType, CallBack callBack) {
        super();
        this.mList = mList;
        this.context = context;
        btStatus =  curTabType;
        this.mcallBack = callBack;
    }
    public void setList(List<OrgMemberListResult.DataBean> lists, int curTabType){
        mList = lists;
        btStatus = curTabType;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored and leaves btStatus unchanged. Otherwise rows are added in place to
     * the existing list, which must already be set.
     */
    public void appendToList(List<OrgMemberListResult.DataBean> lists, int curTabType) {
        if (lists == null) {
            return;
        }
        btStatus = curTabType;
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    public List<OrgMemberListResult.DataBean> getList() {
        return mList;
    }

    /**
     * Empties the list object the caller passed in, since setList and the constructor store that
     * reference without copying it.
     */
    public void cleanList(){
        mList.clear();
        notifyDataSetChanged();
    };

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs change whenever rows are added or removed above
        // an item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final OrgMemberListResult.DataBean bean = mList.get(i);
        ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored as the tag only when the
        // list view offers no old row.
        if (view == null){
            view = View.inflate(context,R.layout.user_check_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        holder.userName.setText(bean.getNAME());
        holder.userTime.setText("服务时长："+bean.getWORKTIME());
        // An avatar with a URL is scaled to 160x160, and the default image shows if the load
        // fails. An empty URL loads the default image directly.
        if ( !TextUtils.isEmpty(bean.getHEADPICTURE()) ){
            Picasso.with(holder.userImage.getContext()).load(bean.getHEADPICTURE()).
                    resize(160,160).error(R.drawable.default_image).into(holder.userImage);
        }else {
            Picasso.with(holder.userImage.getContext()).load(R.drawable.default_image).error(R.drawable.default_image).into(holder.userImage);
        }
        // The yes button sends action code 2 and the no button sends 3. On tab 2 the no button is
        // relabelled as kick-out but still sends 3, so the callback must tell reject from kick by
        // the current tab, not by the code.
        if (btStatus == 1){//待审批
            holder.noButton.setText("拒绝");
            holder.yesButton.setVisibility(View.VISIBLE);
            holder.noButton.setVisibility(View.VISIBLE);
            holder.yesButton.setOnClickListener(new OnItemChildClickListener(2,bean.getID()));
            holder.noButton.setOnClickListener(new OnItemChildClickListener(3,bean.getID()));
        }else if (btStatus == 2){//已通过
            holder.noButton.setText("踢出");
            holder.noButton.setVisibility(View.VISIBLE);
            holder.yesButton.setVisibility(View.GONE);
            holder.noButton.setOnClickListener(new OnItemChildClickListener(3,bean.getID()));
        }else if (btStatus == 3){//已拒绝
            holder.yesButton.setVisibility(View.VISIBLE);
            holder.noButton.setVisibility(View.GONE);
            holder.yesButton.setOnClickListener(new OnItemChildClickListener(2, bean.getID()));
        }else {//已踢出
            holder.yesButton.setVisibility(View.GONE);
            holder.noButton.setVisibility(View.GONE);
        }

        //判断是否为党员  0-非党员  1-党员
        holder.party.setVisibility(View.GONE);
        // The badge was hidden first so that a recycled row never keeps a previous member's badge.
        // Only the exact value "1" shows it, loading a remote image scaled to 100x100.
        if (!TextUtils.isEmpty(bean.getPARTY()))
        if (bean.getPARTY().equals("0")){
            holder.party.setVisibility(View.GONE);
        }else if (bean.getPARTY().equals("1")){
            holder.party.setVisibility(View.VISIBLE);
            Picasso.with(holder.party.getContext()).load("http://www.volunteer-site.example/static/img/dh.png")
                    .resize(100,100).into(holder.party);
        }

        return view;
    }
    /**
     * Holds a row's views so getView can rebind them without searching the layout again.
     * ButterKnife fills the annotated fields from the row in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.user_name)
        TextView userName;
        @InjectView(R.id.user_image)
        CircleImageView userImage;
        @InjectView(R.id.user_time)
        TextView userTime;
        @InjectView(R.id.act_noButton)
        Button noButton;
        @InjectView(R.id.act_yesButton)
        Button yesButton;
        @InjectView(R.id.party)
        ImageView party;
        ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Holds a fixed action code and the member ID.
     */
    public class OnItemChildClickListener implements View.OnClickListener{
        /**
         * Action code handed to CallBack.click: 2 from the yes button, 3 from the no button.
         */
        private int clickIndex;
        private String memberId;

        public OnItemChildClickListener(int clickIndex, String memberId) {
            this.clickIndex = clickIndex;
            this.memberId = memberId;
        }

        @Override
        public void onClick(View view) {
            // As an inner class it reads the adapter's callback at tap time, so the callback must
            // be set by then.
            mcallBack.click(clickIndex, memberId);
        }
    }
    /**
     * Supplied through the four-argument constructor, it receives the action code and member ID of
     * each button tap.
     */
    public interface  CallBack{
        void click(int clickIndex, String memberId);
    }
}
