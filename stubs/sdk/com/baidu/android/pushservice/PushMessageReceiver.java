/* Stand-in for the Baidu Cloud Push SDK (com.baidu.android.pushservice): the base of the app's push
 * receiver. The push service's answers come as a broadcast to this app with ACTION_RECEIVE, which
 * the app's receiver filters in the manifest; a bind answer is handed to onBind. */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	static final String EXTRA_METHOD = "method";
	static final String METHOD_BIND = "method_bind";
	static final String EXTRA_ERROR = "error_msg";
	static final String EXTRA_APPID = "appid";
	static final String EXTRA_USER_ID = "user_id";
	static final String EXTRA_CHANNEL_ID = "channel_id";
	static final String EXTRA_REQUEST_ID = "request_id";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only bind answers go on here; the SDK also dispatches messages, notifications and
		// unbinds.
		if (ACTION_RECEIVE.equals(intent.getAction()) && METHOD_BIND.equals(intent.getStringExtra(EXTRA_METHOD))) {
			onBind(context, intent.getIntExtra(EXTRA_ERROR, 0), intent.getStringExtra(EXTRA_APPID),
					intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_CHANNEL_ID),
					intent.getStringExtra(EXTRA_REQUEST_ID));
		}
	}

	/** The answer to PushManager.startWork: errorCode 0 means this install is bound under channelId. */
	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);
}
