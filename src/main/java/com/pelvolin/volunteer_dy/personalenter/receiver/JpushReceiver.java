/*
 * Handles JPush broadcasts. Registration and custom-message actions are ignored, a received
 * notification only has its title, alert and extras read from the bundle, and an opened
 * notification is passed to openNotification. That method parses the extras JSON for an NID and,
 * for a stored non-visitor login, launches MessageDetailActivity with it.
 */
package com.pelvolin.volunteer_dy.personalenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.android.mylibrary.utils.PreferencesUtil;
import com.pelvolin.volunteer_dy.personalenter.activity.MessageDetailActivity;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
	private String TAG = JpushReceiver.class.getName();
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.mContext = context;
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// 接收到通知
			receivingNotification(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// 用户点击通知
			String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);// 自定义栏的JSON字符串
			String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			openNotification(context, bundle);
		}
	}

	/**
	 * 接收通知
	 */
	private void receivingNotification(Context context, Bundle bundle) {
		// 获取标题
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		// 获取内容
		String content = bundle.getString(JPushInterface.EXTRA_ALERT);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
	}

	/**
	 * 打开通知
	 */
	private void openNotification(Context context, Bundle bundle) {

		String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String nid = "";
		// If the extras JSON is missing or malformed, the constructor throws and the tap is
		// dropped without opening anything.
		try {
			JSONObject extras = new JSONObject(data);
			nid = extras.optString("NID");
		} catch (Exception e) {
			return;
		}
		if (nid == null)
			return;
		// The detail screen opens only when an app key is stored and getRole() is not "visitor".
		if (PreferencesUtil.getInstance(context).getAppKey() == null) {
			// 未登录
		} else {
			if (!PreferencesUtil.getInstance(context).getRole().equals("visitor")) { // 已登录
				Intent mIntent = new Intent(context, MessageDetailActivity.class);
				// The nid is added to the bundle received from JPush, so the detail screen gets
				// every original JPush extra plus this key.
				bundle.putString("nid", nid);
				mIntent.putExtras(bundle);
				// A BroadcastReceiver has no activity task of its own, so NEW_TASK is needed to
				// start an activity from this context.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mIntent); // 跳转到消息详情
			}
		}

	}
}
