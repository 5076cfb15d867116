/*
 * Shows the personal points store screen, with two tabs sharing the container R.id.star_content.
 * Each tab's fragment is created on first use under a fixed tag and afterwards only hidden or
 * shown. Tab clicks arrive through the @OnClick binding and go to selectTab, which builds one
 * transaction per switch. Back finishes the activity.
 */
package com.pelvolin.volunteer_dy.personalenter.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvolin.volunteer_dy.R;
import com.pelvolin.volunteer_dy.base.BasePresentActivity;
import com.pelvolin.volunteer_dy.personalenter.fragment.FragmentLoveStore;
import com.pelvolin.volunteer_dy.personalenter.fragment.StoreRightFra;

/**
 * 个人积分仓库
 */
public class LoveStoreActivity extends  BasePresentActivity {

    private final int TAG_LEFT = 1;
    private final int TAG_RIGHT = 2;
    /**
     * Not saved across recreation, so the screen always opens on TAG_LEFT, the FragmentLoveStore
     * tab.
     */
    private int currentSelect = 1;


    @InjectView(R.id.zhiyuanzuzhi)
    RadioButton ditu;
    @InjectView(R.id.zhiyuanzhe)
    RadioButton store;
    @InjectView(R.id.back)
    ImageView back;

    FragmentLoveStore loveStore;
    StoreRightFra storeMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.inject(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A recreated screen keeps the fragments the fragment manager restored, found by their tags.
        loveStore = (FragmentLoveStore) getSupportFragmentManager().findFragmentByTag("loveStore");
        storeMap = (StoreRightFra) getSupportFragmentManager().findFragmentByTag("storeMap");
        selectTab(currentSelect);
    }

    /**
     * Hides every fragment that exists, so whichever tab is shown next is the only one visible.
     * Null fields are skipped because a fragment is created only on its first selection.
     */
    private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
        if (null != loveStore) {
            transaction.hide(loveStore);
        }
        if (null != storeMap) {
            transaction.hide(storeMap);
        }
    }

    /**
     * The first selection of a tab adds its fragment under the tag that onCreate searches for, and
     * later selections show the existing one. For example, selecting left, then right, then left
     * adds loveStore, then hides it and adds storeMap, then hides storeMap and shows loveStore.
     */
    private void selectTab(int tag) {
        currentSelect = tag;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (tag == TAG_LEFT) {
            if (null == loveStore){
                loveStore = FragmentLoveStore.newInstance();
                transaction.add(R.id.star_content,loveStore, "loveStore");
            } else {
                transaction.show(loveStore);
            }
        } else if (tag == TAG_RIGHT) {//积分地图
            if (null == storeMap){
                storeMap = StoreRightFra.newInstance();
                transaction.add(R.id.star_content, storeMap, "storeMap");
            } else {
                transaction.show(storeMap);
            }
        }
        //提交事务
        transaction.commit();
    }

    /**
     * The ids map to tabs across their field names: R.id.zhiyuanzhe (field store) selects the
     * FragmentLoveStore tab, and R.id.zhiyuanzuzhi (field ditu) selects the StoreRightFra tab.
     */
    @OnClick({R.id.zhiyuanzhe, R.id.zhiyuanzuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhiyuanzhe:
                selectTab(TAG_LEFT);
                break;
            case R.id.zhiyuanzuzhi:
                selectTab(TAG_RIGHT);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
