/*
 * Shows organization pages in a view pager linked to a tab strip, with a back image and a
 * right-hand title button. onCreate binds the views, builds the pager, then wires the clicks. A
 * result from the creation screen chooses which page is shown afterwards.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.adapter.MyOrganizationAdapter;

public class MyOrganizationActivity extends BasePresentActivity {
    @InjectView(R.id.myorganization_tablayout)
    TabLayout myorganization_tablayout;
    @InjectView(R.id.myorganization_viewpager)
    ViewPager myorganization_viewpager;
    @InjectView(R.id.myorganization_title_left)
    ImageView myorganization_title_left;
    @InjectView(R.id.myorganization_title_right)
    Button myorganization_title_right;

    private MyOrganizationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorganization);
        ButterKnife.inject(this);
        // The right button starts hidden, so its click handler can only fire once something makes
        // it visible.
        myorganization_title_right.setVisibility(View.GONE);
        initView();
        initClick();
    }

    private void initClick() {
        myorganization_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myorganization_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Request code 31; onActivityResult does not check it and reacts only to the
                // result code.
                openActivityForResult(CreateOrganizationActivity.class,bundle, 31);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 312 switches to page index 1 and 311 to index 0. Any other result code, including
        // a cancel, leaves the current page as it is.
        if (resultCode==312){
            myorganization_viewpager.setCurrentItem(1);
        }else if (resultCode==311){
            myorganization_viewpager.setCurrentItem(0);
        }
    }

    private void initView() {
        adapter=new MyOrganizationAdapter(getSupportFragmentManager());
        myorganization_viewpager.setAdapter(adapter);
        myorganization_viewpager.setCurrentItem(0);

        // Runs after setAdapter so the tabs are built from the adapter's pages.
        myorganization_tablayout.setupWithViewPager(myorganization_viewpager);
    }
}
