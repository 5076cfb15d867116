/*
 * Everything happens in onCreate: the window goes full screen, the layout is set, and Picasso
 * fills the ImageView in the background, so the activity appears before the picture arrives.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.squareup.picasso.Picasso;

/**
 * Full-screen picture viewer for the URL passed under "URL". A tap closes it. An empty URL shows
 * the default image.
 */
public class ImageActivity extends BasePresentActivity {
    /**
     * Callers put the picture address under this key in the Intent; if the extra is absent, it
     * reads as null.
     */
    public static final String KEY_URL = "URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            // If the download or decoding fails, Picasso puts R.drawable.default_image in the view
            // instead, so a failed load looks the same as a missing URL.
            Picasso.with(this)
                    .load(url)
                    .error(R.drawable.default_image)
                    .into(imageView);
        } else {
            Picasso.with(this)
                    .load(R.drawable.default_image)
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
