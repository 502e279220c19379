/* Stand-in for the QQ Open SDK (com.tencent.tauth): QQ's sign-in and share are services that are
 * not rebuilt. A Qzone share hands title and summary to Android's share sheet and reports
 * onComplete; reAuth signs in again at once with a fresh token. No QQ screen is started for a
 * result, so the onActivityResult calls have nothing to hand on. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QzoneShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
	private final QQToken token;

	private Tencent(String appId) {
		token = new QQToken(appId);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public QQToken getQQToken() {
		return token;
	}

	/** May be called off the UI thread: the share sheet and the answer go to the main thread. */
	public void shareToQzone(final Activity activity, Bundle params, final IUiListener listener) {
		final Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.getString(QzoneShare.SHARE_TO_QQ_TITLE));
		send.putExtra(Intent.EXTRA_TEXT, params.getString(QzoneShare.SHARE_TO_QQ_SUMMARY));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(Intent.createChooser(send, "QQ空间"));
				// Reported as done once the sheet opens, even if the user backs out; the QQ SDK
				// reports onCancel then.
				listener.onComplete(answer(null));
			}
		});
	}

	public void reAuth(Activity activity, String scope, final IUiListener listener) {
		final JSONObject response = answer(UUID.randomUUID().toString().replace("-", ""));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** QQ's answer to a call that succeeded: ret 0, and the new access token of a sign-in. */
	private static JSONObject answer(String accessToken) {
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			if (accessToken != null) {
				response.put("access_token", accessToken);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return response;
	}
}
