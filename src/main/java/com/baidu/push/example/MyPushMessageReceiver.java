/*
 * Receives the push SDK's bind result; a failed bind with a nonzero errorCode is only logged,
 * while a successful one hands the new channelId and the context to ApiClient.bundlebaidu.
 */
package com.baidu.push.example;

import android.content.Context;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.common.common.http.ApiClient;

/**
 * 百度推送消息接收器
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
	public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

	/**
	 * PushManager.startWork绑定的结果，errorCode为0时绑定成功，把channelId绑定到当前用户
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		// Every bind attempt is logged, failures included, so the errorCode can be read in logcat.
		Log.d(TAG, "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId
				+ " channelId=" + channelId + " requestId=" + requestId);
		if (errorCode == 0) {
			ApiClient.bundlebaidu(context, channelId);
		}
	}
}
