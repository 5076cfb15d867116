/*
 * Binds CourseResult.DataBean rows to item_course views: setData swaps in the list and refreshes,
 * and getView fills three text fields per row, reusing inflated views through a ViewHolder kept in
 * the view's tag.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.CourseResult;

import java.util.List;

/**
 * Service history (志愿历程): one row per activity taken part in, with its start time and the
 * hours served.
 */
public class CourseAdapter extends BaseAdapter {
    private List<CourseResult.DataBean> mList;
    private Context context;

    public CourseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CourseResult.DataBean> dataBean) {
        // The list is held, not copied, so later changes to it show only after another setData or
        // notifyDataSetChanged.
        this.mList = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first setData the list is null and the adapter reports no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, so getItem(2) yields 2, not the third bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_course, null);
            holder = new ViewHolder();
            holder.courseName = (TextView) convertView.findViewById(R.id.course_name);
            holder.courseTime = (TextView) convertView.findViewById(R.id.course_time);
            holder.courseHours = (TextView) convertView.findViewById(R.id.course_hours);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CourseResult.DataBean bean = mList.get(position);
        holder.courseName.setText(bean.getNAME());
        holder.courseTime.setText("活动时间 : " + bean.getBEGINTIME());
        // Values are concatenated as given: a WORKTIME of "3.5" shows 服务时长 : 3.5小时, and a null one
        // shows the text "null".
        holder.courseHours.setText("服务时长 : " + bean.getWORKTIME() + "小时");
        return convertView;
    }

    static class ViewHolder {
        TextView courseName;
        TextView courseTime;
        TextView courseHours;
    }
}
