/*
 * Feeds a ListView with points records. Each row shows the store, the volunteer name, the creation
 * time, the order number and the phone number, plus a styled line saying the points were consumed
 * or refunded. setList replaces the list and tab together, and appendToList extends the list; both
 * call notifyDataSetChanged so the list redraws. Because the tab is a single adapter-wide value, a
 * new tab also changes the wording of rows added earlier. Rows are recycled through a ButterKnife
 * ViewHolder stored as the view's tag.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.RecordResult;

import java.util.List;

public class MyIntegralAdapter extends BaseAdapter {
    private Context context;
    private List<RecordResult.DataBean> mList;
    private LayoutInflater mInflater;
    /**
     * Tab id that picks the wording for every row. "2" reads as consumption, and any other value,
     * null included, reads as a refund, because TextUtils.equals accepts null.
     */
    private String tab;

    public MyIntegralAdapter(Context context, List<RecordResult.DataBean> list, String currentSelect) {
        this.context = context;
        this.mList = list;
        tab = currentSelect;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<RecordResult.DataBean> mList, String currentSelect) {
        this.mList = mList;
        tab = currentSelect;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored, but mList itself must be non-null, since addAll is called on it.
     * The items go into the same list object that was passed in earlier, so the caller's list
     * grows too.
     */
    public void appendToList(List<RecordResult.DataBean> lists, String currentSelect) {
        if (lists == null)
            return;
        tab = currentSelect;
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    public List<RecordResult.DataBean> getList() {
        return mList;
    }

    /**
     * Empties the list object in place rather than replacing it, so any caller holding it through
     * getList sees it emptied.
     */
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
        // The item is read before the view is recycled, so every field below is set again for this
        // position.
        final RecordResult.DataBean db = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.acitivity_myintegral_listitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.shop_name.setText(db.getSTORENAME());
        viewHolder.user_name.setText(db.getVOLNAME());
        viewHolder.ctime.setText(db.getCREATETIME());
        viewHolder.orderNum.setText("订单号 : " + db.getORDERNUM());
        viewHolder.phone_number.setText(db.getPHONENUM());
        String infos;
        // For tab "2" and 50 points, the HTML is 成功<font color='#ee4404'><b>消费 </b></font>50 积分.
        // Html.fromHtml then renders the verb bold in orange-red, while the other branch uses
        // green.
        if (TextUtils.equals(tab, "2")) {
            infos = "成功<font color='#ee4404'><b>消费 </b></font>" + db.getPOINTS() + " 积分";
        } else {
            infos = "成功<font color='#99cc33'><b>回退 </b></font>" + db.getPOINTS() + " 积分";
        }
        viewHolder.jifen.setText(Html.fromHtml(infos));
        return convertView;
    }

    public class ViewHolder {

        @InjectView(R.id.shop_name)
        TextView shop_name;
        @InjectView(R.id.user_name)
        TextView user_name;
        @InjectView(R.id.ctime)
        TextView ctime;
        @InjectView(R.id.order_num)
        TextView orderNum;
        @InjectView(R.id.phone_number)
        TextView phone_number;
        @InjectView(R.id.jifen)
        TextView jifen;

        /**
         * ButterKnife.inject fills the annotated fields from the row view and fails if any of the
         * six ids is missing from the item layout.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
