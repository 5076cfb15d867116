/*
 * Builds and fills one page of a ConvenientBanner carousel. createView inflates banner_item and
 * keeps its image, title and ID views in fields, and UpdateUI then fills those views from a
 * HeaderBean. Tapping the image opens ArticleInfoAct with the header's ID, so createView must run
 * before UpdateUI on the same holder.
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
import com.pelvolin.volunteer_dy.bean.DynamicListResult;
import com.pelvolin.volunteer_dy.personalenter.activity.ArticleInfoAct;
import com.squareup.picasso.Picasso;

public class BannerAdapter implements CBPageAdapter.Holder<DynamicListResult.DataBean.HeaderBean> {
    /**
     * Set by createView and written by UpdateUI; they are null until createView has run.
     */
    private View view;
    private TextView title;
    private TextView pid;
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        title = (TextView) view.findViewById(R.id.iv_title);
        pid = (TextView) view.findViewById(R.id.iv_id);
        imageView = (ImageView) view.findViewById(R.id.iv_banner);
        // Center-cropping fills the page with the picture and trims whatever exceeds the page's
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, final DynamicListResult.DataBean.HeaderBean data) {
        // With no data or no PICURL, the page shows default_info, which is also the placeholder
        // and error image for URL loads. With no data the page has no title and no tap.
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
        // The ID is also written into a text view, so the page holds it alongside the title.
        title.setText(data.getTOPIC());
        pid.setText(data.getID());
        // open the article detail page
        imageView.setOnClickListener(v -> {
            checkUrl(context, data.getID());
        });
    }

    /**
     * Extras are attached only when a bundle is given, and the intent is started from the passed
     * context.
     */
    private void goActivity(Context context, Class<? extends Activity> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * A null or empty ID starts nothing; otherwise the ID is passed as the "articleID" extra to
     * ArticleInfoAct.
     */
    private void checkUrl(Context context, String pid) {
        if (!TextUtils.isEmpty(pid)) {
            Bundle bundle = new Bundle();
            bundle.putString("articleID", pid);
            goActivity(context, ArticleInfoAct.class, bundle);
        }
    }
}
