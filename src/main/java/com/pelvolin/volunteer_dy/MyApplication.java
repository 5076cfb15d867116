/*
 * Initializes third-party SDKs at process start and exposes the running application through a
 * static accessor. onCreate stores the instance before push, image, map and analytics setup, which
 * use it or the application context. The image request fetches the shared party image while
 * bypassing memory and network caches. Its failures and map initialization failures are caught so
 * startup continues.
 */
package com.pelvolin.volunteer_dy;

import android.app.Application;
import android.os.Environment;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.pelvolin.volunteer_dy.api.ApiConfig;
import com.mob.MobSDK;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Application
 */
public class MyApplication extends Application {

    public final static String
            DEFAULT_SAVE_PATH = Environment.getExternalStorageDirectory()+File.separator+"volunteer_dy"+File.separator;
    private static MyApplication _instance;

    /**
     * Returns null until onCreate has run, so callers must not use it earlier.
     */
    public static MyApplication get() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
        _instance = (MyApplication) getApplicationContext();

        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(_instance);     		// 初始化 JPush


        try {
        // A throwaway view gives Picasso a target so the image is requested now.
        ImageView outside = new ImageView(_instance);
        Picasso.with(_instance)
                .load(ApiConfig.BASE_PARTY_IMG_URL)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(outside);
    } catch (Exception e) {
        //ignore
    }
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        try {
        SDKInitializer.initialize(getApplicationContext());
    } catch (Exception e) {
        e.printStackTrace();
    }

        /**
         * 设置场景类型
          */
         MobclickAgent.setScenarioType(_instance, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }



}
