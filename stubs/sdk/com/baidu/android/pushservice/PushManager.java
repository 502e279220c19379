/* Stand-in for the Baidu Cloud Push SDK (com.baidu.android.pushservice). The push service is not
 * rebuilt: startWork binds this install at once. Its user id and channel id are made on the first
 * bind and kept in this install's preferences, so they stay the same; the answer goes to the app's
 * push receiver as a broadcast (PushMessageReceiver.ACTION_RECEIVE) and reaches its onBind. */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.UUID;

public final class PushManager {
	/** The push service's error for a request without a valid api key. */
	private static final int ERROR_PARAMS_NOT_VALID = 30602;

	private PushManager() {
	}

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
		intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
		if (apiKey == null || apiKey.length() == 0) {
			intent.putExtra(PushMessageReceiver.EXTRA_ERROR, ERROR_PARAMS_NOT_VALID);
		} else {
			SharedPreferences bind = context.getSharedPreferences("baidu_pushservice", Context.MODE_PRIVATE);
			if (!bind.contains("channel_id")) {
				SecureRandom random = new SecureRandom();
				bind.edit().putString("user_id", Long.toString(random.nextLong() & Long.MAX_VALUE))
						.putString("channel_id", Long.toString(random.nextLong() & Long.MAX_VALUE)).commit();
			}
			intent.putExtra(PushMessageReceiver.EXTRA_ERROR, 0);
			// The app is known to this stand-in by its api key.
			intent.putExtra(PushMessageReceiver.EXTRA_APPID, apiKey);
			intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, bind.getString("user_id", null));
			intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, bind.getString("channel_id", null));
		}
		context.sendBroadcast(intent);
	}
}
