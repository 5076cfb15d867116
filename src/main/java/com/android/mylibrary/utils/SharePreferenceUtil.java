/*
 * Keeps string settings in one private SharedPreferences file named pelvolin, through a single
 * instance created by init and returned by getInstance. Each setter writes its key through the
 * static editor and commits at once; each getter reads from mSharedPreferences with "" as the
 * default, so a missing key and a saved empty string look the same. init must run before
 * getInstance, which otherwise throws RuntimeException; PreferencesUtil.getInstance makes that
 * call.
 */
package com.android.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具
 */
public class SharePreferenceUtil {

    private static SharePreferenceUtil mPreferenceUtils;
    /**
     * Static, so it is shared by all instances; each run of the public constructor replaces it
     * with an editor for that instance's preferences.
     */
    private static SharedPreferences.Editor editor;
    private SharedPreferences mSharedPreferences;
    /**
     * These strings are the storage keys; changing one leaves data saved under the old key
     * unreachable.
     */
    private String APPKEY = "appkey";
    private String APPCERT = "appcert";
    private String USERNAME = "userName";
    private String PHONENUM = "phoneNum";
    private String PASSWORD = "password";
    private String LOGINSIGN = "loginSign";
    private String HEADIMAGE = "HeadImage";
    private String PUSH_TAG = "push_tag";
    private String Latitude = "Latitude";
    private String Longitude = "Longitude";
    private String AddrStr = "AddrStr";
    private String LEVEL = "str1";
    private String POINTS = "str2";
    private String ROLE = "str3";
    private String isManager ="isManager";
    private String ManagerID ="managerId";

    public SharePreferenceUtil(Context cxt) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mSharedPreferences = cxt.getSharedPreferences("pelvolin", Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * 初始化参数.
     *
     * @param cxt 上下文
     */
    public synchronized static void init(Context cxt) {
        // The first context wins; later calls leave the existing instance in place.
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new SharePreferenceUtil(cxt);
        }
    }

    /**
     * Not synchronized; it only reads the field that init sets.
     */
    public static SharePreferenceUtil getInstance() {
        if (mPreferenceUtils == null) {
            throw new RuntimeException("please init first!");
        }
        return mPreferenceUtils;
    }

    /**
     * 保存应用密钥
     */
    public void setAppCert(String appCert) {
        // commit writes synchronously and returns a success flag that is ignored here. Passing
        // null removes the key, so the getter then returns "".
        editor.putString(APPCERT, appCert);
        editor.commit();
    }

    public String getAppCert() {
        return mSharedPreferences.getString(APPCERT, "");
    }

    /**
     * 保存应用ID
     */
    public void setAppKey(String appkey) {
        editor.putString(APPKEY, appkey);
        editor.commit();
    }

    public String getAppKey() {
        return mSharedPreferences.getString(APPKEY, "");
    }

    /**
     * 获得当前用户密码
     */
    public String getUserPassword() {
        return mSharedPreferences.getString(PASSWORD, "");
    }

    /**
     * 设置用户密码
     */
    public void setUserPassword(String password) {
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    /**
     * 获取当前登录用户名
     */
    public String getUserName() {
        return mSharedPreferences.getString(USERNAME, "");
    }

    /**
     * 设置当前用户名
     */
    public void setUserName(String userName) {
        editor.putString(USERNAME, userName);
        editor.commit();
    }

    /**
     * 获取登录标识
     */
    public String getLoginSign() {
        return mSharedPreferences.getString(LOGINSIGN, "");
    }

    /**
     * Same commit-per-call pattern as the other setters; an unset phone number reads back as "".
     */
    public void setPhoneNum(String phoneNum){
        editor.putString(PHONENUM,phoneNum);
        editor.commit();
    }

    public String getPhoneNum(){
        return mSharedPreferences.getString(PHONENUM,"");
    }

    /**
     * 设置登录标识
     */
    public void setLoginSign(String sign) {
        editor.putString(LOGINSIGN, sign);
        editor.commit();
    }

    /**
     * 获取头像地址
     */
    public String getHeadImage() {
        return mSharedPreferences.getString(HEADIMAGE, "");
    }

    /**
     * 设置头像地址
     */
    public void setHeadImage(String sign) {
        editor.putString(HEADIMAGE, sign);
        editor.commit();
    }

    /**
     * 获取pushtag标记
     * @return pushtag
     */
    public String getPushTag() {
        return mSharedPreferences.getString(PUSH_TAG, "");
    }

    /**
     * 保存pushtag标记
     */
    public void setPushTag(String pushtag) {
        editor.putString(PUSH_TAG, pushtag);
        editor.commit();
    }


    /**
     * 获取定位坐标经度
     */
    public String getLongitude() {
        return mSharedPreferences.getString(Longitude, "");
    }

    /**
     * 设置定位坐标经度
     */
    public void setLongitude(String longitude) {
        editor.putString(Longitude, longitude);
        editor.commit();
    }

    /**
     * 获取定位地址
     */
    public String getAddrStr() {
        return mSharedPreferences.getString(AddrStr, "");
    }

    /**
     * 设置定位地址
     */
    public void setAddrStr(String addr) {
        editor.putString(AddrStr, addr);
        editor.commit();
    }

    /**
     * 获取定位坐标纬度
     */
    public String getLatitude() {
        return mSharedPreferences.getString(Latitude, "");
    }

    /**
     * 设置定位坐标纬度
     */
    public void setLatitude(String latitude) {
        editor.putString(Latitude, latitude);
        editor.commit();
    }
    public  String getLevel() {
        return mSharedPreferences.getString(LEVEL, "");
    }

    public  void setLevel(String str) {
        editor.putString(LEVEL, str);
        editor.commit();
    }

    public String getPoints() {
        return mSharedPreferences.getString(POINTS, "");
    }

    public void setPoints(String str) {
        editor.putString(POINTS, str);
        editor.commit();
    }
    /**
     * Role is stored under the generic key str3.
     */
    public  String getRole() {
        return mSharedPreferences.getString(ROLE, "");
    }

    public  void setRole(String str) {
        editor.putString(ROLE, str);
        editor.commit();
    }

    public  String getManager() {
        return mSharedPreferences.getString(isManager, "");
    }

    public  void setManager(String str) {
        editor.putString(isManager, str);
        editor.commit();
    }

    public  String getManagerId() {
        return mSharedPreferences.getString(ManagerID, "");
    }

    public  void setManagerId(String str) {
        editor.putString(ManagerID, str);
        editor.commit();
    }

    public void clear(){
        // Any exception from clearing is caught and dropped, so the caller gets no sign that the
        // clear failed.
        try {
            // 清除所有保存的数据
            editor.clear().commit();
        } catch (Exception e) {
        }
    }
}
