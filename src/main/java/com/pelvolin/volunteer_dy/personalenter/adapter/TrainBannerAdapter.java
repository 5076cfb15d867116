/*
 * Builds and fills the pages of a convenientbanner banner with video header items. createView
 * inflates banner_item and keeps its image, title and id views in fields. UpdateUI writes into
 * those fields, so createView must have run on the same holder first. UpdateUI loads the picture
 * with Picasso, shows NAME and ID, and makes a tap on the picture open VideoActivity for that
 * item's ID.
 */
package com.pelvolin.volunteer_dy.personalenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.bean.VideoResult;
import com.pelvolin.volunteer_dy.personalenter.activity.VideoActivity;
import com.squareup.picasso.Picasso;

public class TrainBannerAdapter implements CBPageAdapter.Holder<VideoResult.DataBean.HeaderlistBean> {
    private View view;
    private ImageView imageView;
    private TextView title;
    private TextView pid;

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        title = (TextView) view.findViewById(R.id.iv_title);
        pid = (TextView) view.findViewById(R.id.iv_id);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        // Center crop fills the banner area and trims whichever side overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, VideoResult.DataBean.HeaderlistBean data) {
        // A null item or an empty PICURL shows default_info; a null item sets no title and no tap.
        // A remote picture shows default_info while loading and on error.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getPICURL())) {
                Picasso.with(context)
                        .load(data.getPICURL())
                        .placeholder(R.drawable.default_info)
                        .error(R.drawable.default_info)
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(R.drawable.default_info)
                        .into(imageView);
            }
        } else {
            Picasso.with(context)
                    .load(R.drawable.default_info)
                    .into(imageView);
            return;
        }
        // Reached only for a non-null item. The id is shown as text in iv_id and is also used by
        // the tap.
        title.setText(data.getNAME());
        pid.setText(data.getID());
        // The listener captures this item, so each rebind replaces the tap target with the current
        // page's data.
        imageView.setOnClickListener((view) -> {
            checkUrl(context, data.getID(), data.getRESOURCE_URL(), data.getNAME());
        });
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    private void goActivity(Context context, Class<? extends Activity> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Only a non-empty id starts VideoActivity, which receives it under the key PID. With an empty
     * or null id the tap does nothing.
     */
    private void checkUrl(Context context, String id, String url, String title) {
        if (!TextUtils.isEmpty(id)) {
            Bundle bundle = new Bundle();
            bundle.putString("PID", id);
            goActivity(context, VideoActivity.class, bundle);
        }
    }
}
