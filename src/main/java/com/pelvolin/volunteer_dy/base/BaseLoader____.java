package com.pelvolin.volunteer_dy.base;

import android.util.Log;

import com.android.mylibrary.utils.MD5;
import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Builds the parameter map for one API request. Every init method clears the map first, so only
 * one request's parameters are held at a time.
 */
public class BaseLoader_原文件 {
    public SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Keys are kept in natural string order, so commonSign always concatenates them in the same
     * order.
     */
    public Map<String, String> mParams = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String obj1, String obj2) {
            return obj1.compareTo(obj2);
        }
    });
    public PreferencesUtil preferencesUtil;
    public String appkey;
    public String appSert;
    public String cityId;//城市的code
    public String lontitude;//经度
    public String latitude;//纬度

    /**
     * appkey and appSert are read from preferences once, at construction.
     */
    public BaseLoader_原文件() {
        init();
    }

    private void init() {
        preferencesUtil = PreferencesUtil.getInstance(MyApplication.get());
        appkey = preferencesUtil.getAppKey();
        appSert = preferencesUtil.getAppCert();
    }

    public void initCommon6Params(String method) {
        mParams.clear();
        mParams.put("method", method);
        mParams.put("timestamp", mFormatter.format(new Date()));
        mParams.put("format", "json");
        mParams.put("appkey", appkey);
        Log.e("appKey---->", appkey);
        mParams.put("ver", "1.0");
        mParams.put("sign_method", "md5");
    }

    public void initCommon6paramsWithSign(String method) {
        mParams.clear();
        mParams.put("method", method);
        mParams.put("timestamp", mFormatter.format(new Date()));
        mParams.put("format", "json");
        mParams.put("appkey", appkey);
        mParams.put("ver", "1.0");
        mParams.put("sign_method", "md5");
        // Signing has to run last, because the sign covers every entry present.
        commonSign();
    }

    /**
     * The sign is MD5 of appSert, then each key and its value in sorted key order, then appSert. A
     * "sign" entry already in the map would be hashed too, so sign a freshly built map only once.
     */
    public void commonSign() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(appSert);
        Set<String> keySet = mParams.keySet();
        for (String key : keySet) {
            buffer.append(key).append(mParams.get(key));
        }
        buffer.append(appSert);
        String info = MD5.toMd5(buffer.toString().getBytes());
        mParams.put("sign", info);

    }


}
