/*
 * A singleton wrapper that forwards to SharePreferenceUtil. getInstance(Context) builds the
 * wrapper and calls SharePreferenceUtil.init in the same step, so no accessor here can hit
 * SharePreferenceUtil.getInstance's "please init first!" exception. Every other method passes one
 * string to or from the SharePreferenceUtil method of the same name, and claer forwards to clear.
 */
package com.android.mylibrary.utils;

import android.content.Context;

public class PreferencesUtil {

    private static PreferencesUtil mPreferenceUtils;

    /**
     * Private, so getInstance(Context) is the only way to get an object.
     */
    private PreferencesUtil() {
    }

    /**
     * Synchronized, so two threads calling this first cannot create two wrappers. The context
     * matters only on the first call; later calls ignore it.
     */
    public synchronized static PreferencesUtil getInstance(Context cxt) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new PreferencesUtil();
            // If SharePreferenceUtil was already initialized elsewhere, its init keeps that
            // earlier instance and its preferences file.
            SharePreferenceUtil.init(cxt);
        }
        return mPreferenceUtils;
    }

    /**
     * 保存应用密钥
     * @param appCert 应用密钥
     */
    public void setAppCert(String appCert) {
        SharePreferenceUtil.getInstance().setAppCert(appCert);
    }

    /**
     * 获取应用密钥
     * @return 应用密钥
     */
    public String getAppCert() {
        // Returns "" when nothing has been saved under the key; it never returns null for a
        // missing key.
        return  SharePreferenceUtil.getInstance().getAppCert();

    }

    /**
     * 保存应用ID

     * @param appkey 应用ID
     */
    public void setAppKey(String appkey) {
        SharePreferenceUtil.getInstance().setAppKey(appkey);
    }

    /**
     * 获得应用ID
     * @return 应用ID
     */
    public String getAppKey() {
        return  SharePreferenceUtil.getInstance().getAppKey();
    }

    /**
     * 设置用户密码
     * @param password String password：要保存的用户密码
     */
    public void setUserPassword(String password) {
        // The value is stored as given, in the same private preferences file as every other field
        // here.
        SharePreferenceUtil.getInstance().setUserPassword(password);
    }

    /**
     * 获得当前用户密码
     * @return 用户密码
     */
    public String getUserPassword() {
        return SharePreferenceUtil.getInstance().getUserPassword();
    }

    /**
     * 获取当前登录用户名
     * @return String 用户名
     */
    public String getUserName() {
        return SharePreferenceUtil.getInstance().getUserName();
    }

    /**
     * 设置当前用户名
     * @param userName String userName：要保存的用户名
     */
    public void setUserName(String userName) {
        SharePreferenceUtil.getInstance().setUserName(userName);
    }

    /**
     * 获取登录标识

     * @return String 登录标识
     */
    public String getLoginSign() {
        return SharePreferenceUtil.getInstance().getLoginSign();
    }

    /**
     * 设置登录标识
     * @param loginSign String loginSign：登录标识
     */
    public void setLoginSign(String loginSign) {
        SharePreferenceUtil.getInstance().setLoginSign(loginSign);
    }

    /**
     * 获取头像地址

     * @return String 头像地址
     */
    public String getHeadImage() {
        return SharePreferenceUtil.getInstance().getHeadImage();
    }

    /**
     * 设置头像地址
     * @param headImage String headImage：要保存的头像地址
     */
    public void setHeadImage(String headImage) {
        SharePreferenceUtil.getInstance().setHeadImage(headImage);
    }

    /**
     * 获取定位坐标经度

     * @return String 定位坐标经度
     */
    public String getLongitude() {
        // Coordinates are kept as strings; callers must parse them and handle "" when no location
        // was saved.
        return SharePreferenceUtil.getInstance().getLongitude();
    }

    /**
     * 设置定位坐标经度
     * @param longitude String longitude：要保存的定位坐标经度
     */
    public void setLongitude(String longitude) {
        SharePreferenceUtil.getInstance().setLongitude(longitude);
    }


    /**
     * 获取定位坐标纬度

     * @return String 定位坐标纬度
     */
    public String getLatitude() {
        return SharePreferenceUtil.getInstance().getLatitude();
    }

    /**
     * 设置定位坐标纬度
     * @param latitude String latitude：要保存的定位坐标纬度
     */
    public void setLatitude(String latitude) {
        SharePreferenceUtil.getInstance().setLatitude(latitude);
    }


    /**
     * 获取定位地址

     * @return String 定位地址
     */
    public String getAddrStr() {
        return SharePreferenceUtil.getInstance().getAddrStr();
    }

    /**
     * 设置定位地址
     * @param addrStr String addrStr：要保存的定位地址
     */
    public void setAddrStr(String addrStr) {
        SharePreferenceUtil.getInstance().setAddrStr(addrStr);
    }

    /**
     * 获取pushtag标记
     * @return pushtag
     */
    public String getPushTag() {
        return SharePreferenceUtil.getInstance().getPushTag();
    }

    /**
     * 保存pushtag标记
     *
     * @param push 要保存的pushtag
     */
    public void setPushTag(String push) {
        SharePreferenceUtil.getInstance().setPushTag(push);
    }

    /**
     * Level, points and role are stored under the keys str1, str2 and str3, so those key strings
     * must not change or earlier saved values are lost.
     */
    public String getLevel() {
        return SharePreferenceUtil.getInstance().getLevel();
    }

    public void setLevel(String level) {
        SharePreferenceUtil.getInstance().setLevel(level);
    }

    public String getPoints() {
        return SharePreferenceUtil.getInstance().getPoints();
    }

    public void setPoints(String points) {
        SharePreferenceUtil.getInstance().setPoints(points);
    }

    public String getRole() {
        return SharePreferenceUtil.getInstance().getRole();
    }

    public void setRole(String role) {
        SharePreferenceUtil.getInstance().setRole(role);
    }


    /**
     * The manager flag is a string, not a boolean; an unset flag reads back as "".
     */
    public String getManager() {
        return SharePreferenceUtil.getInstance().getManager();
    }

    public void setManager(String manager) {
        SharePreferenceUtil.getInstance().setManager(manager);
    }
    public String getManagerId() {
        return SharePreferenceUtil.getInstance().getManagerId();
    }

    public void setManagerId(String managerId) {
        SharePreferenceUtil.getInstance().setManagerId(managerId);
    }

    public String getPhoneNum(){
        return SharePreferenceUtil.getInstance().getPhoneNum();
    }

    public void setPhoneNum(String phoneNum){
        SharePreferenceUtil.getInstance().setPhoneNum(phoneNum);
    }
    /**
     * Clears every entry in the shared preferences file, not just the keys these accessors use.
     */
    public void claer() {
        SharePreferenceUtil.getInstance().clear();
    }

}
