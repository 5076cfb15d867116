/*
 * Fills a fixed list of five createactivity_listitem rows whose look depends only on position,
 * with no data list behind them. getView reuses rows through a ViewHolder in the row tag. It first
 * resets the three state images and the state text, then applies the case for that position.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolin.volunteer_dy.R;

public class MyCreateActivityAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater mInflater;
    public MyCreateActivityAdapter(Context context){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The count is fixed at five rows, and getView's position cases cover exactly 0 to 4.
        return 5;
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null root ignores the layout's root layout params.
            convertView = mInflater.inflate(R.layout.createactivity_listitem, null);

            viewHolder.create_activity_image = (ImageView) convertView.findViewById(R.id.create_activity_image);
            viewHolder.create_activity_name = (TextView) convertView.findViewById(R.id.create_activity_name);
            viewHolder.create_activity_date = (TextView) convertView.findViewById(R.id.create_activity_date);
            viewHolder.create_activity_place = (TextView) convertView.findViewById(R.id.create_activity_place);
            viewHolder.create_activity_head = (TextView) convertView.findViewById(R.id.create_activity_head);
            viewHolder.create_activity_popnumber = (TextView) convertView.findViewById(R.id.create_activity_popnumber);
            viewHolder.create_activity_state = (TextView) convertView.findViewById(R.id.create_activity_state);
            viewHolder.activityanization_state1 = (ImageView) convertView
                    .findViewById(R.id.activityanization_state1);
            viewHolder.activityanization_state2 = (ImageView) convertView
                    .findViewById(R.id.activityanization_state2);
            viewHolder.activityanization_state3 = (ImageView) convertView
                    .findViewById(R.id.activityanization_state3);
            // The holder rides along as the row's tag, so the else branch can recover it when the
            // list hands back a recycled row.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // A reused row starts with no state image and its state text shown, as inflated.
        viewHolder.activityanization_state1.setVisibility(View.GONE);
        viewHolder.activityanization_state2.setVisibility(View.GONE);
        viewHolder.activityanization_state3.setVisibility(View.GONE);
        viewHolder.create_activity_state.setVisibility(View.VISIBLE);


      // Rows 0, 1 and 2 each show one state image (state1, state2 and state3 in that order) and
      // make the state text INVISIBLE, which keeps its space in the layout, unlike GONE.
      if (position==0){

          // Passing null for all four removes any compound drawables from the name text.
          viewHolder.create_activity_name.setCompoundDrawables(null,null,null, null);
          viewHolder.activityanization_state1.setVisibility(View.VISIBLE);
          viewHolder.create_activity_state.setVisibility(View.INVISIBLE);

      }


        if (position==1){

            viewHolder.activityanization_state2.setVisibility(View.VISIBLE);
            viewHolder.create_activity_state.setVisibility(View.INVISIBLE);

        }
        if (position==2){

            viewHolder.activityanization_state3.setVisibility(View.VISIBLE);
            viewHolder.create_activity_state.setVisibility(View.INVISIBLE);

        }

        // Rows 3 and 4 keep the state text visible from the reset and only change its wording.
        // Rows 0 to 2 never set the text, so a recycled row may keep the old wording while it
        // stays hidden.
        if (position==3){
            viewHolder.create_activity_state.setText("正在火热报名中");
        }
        if (position==4){
            viewHolder.create_activity_state.setText("活动已结束");
        }
        return convertView;
    }
    /**
     * Holds the views looked up once per inflated row, so recycled rows skip findViewById.
     */
    public class ViewHolder {

            ImageView create_activity_image;
            TextView create_activity_name;
            TextView create_activity_date;
            TextView create_activity_place;
            TextView create_activity_head;
            TextView create_activity_popnumber;
            TextView create_activity_state;
            ImageView activityanization_state1;
            ImageView activityanization_state2;
            ImageView activityanization_state3;

    }
}
