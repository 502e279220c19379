/* Stand-in for the QQ Open SDK's Tencent Weibo API (com.tencent.open.t): a post is handed to
 * Android's share sheet and reported to the listener as sent (ret 0). */
package com.tencent.open.t;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Weibo {
	private final Context context;

	public Weibo(Context context, QQToken token) {
		this.context = context;
	}

	public void sendText(String text, final IUiListener listener) {
		final Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Intent chooser = Intent.createChooser(send, "腾讯微博");
				if (!(context instanceof Activity)) {
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(chooser);
				JSONObject response = new JSONObject();
				try {
					response.put("ret", 0);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				listener.onComplete(response);
			}
		});
	}
}
