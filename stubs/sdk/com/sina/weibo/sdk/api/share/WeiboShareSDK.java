/* Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share). No Weibo client is installed
 * here: it reports no client that supports the API, and a share request finds none to go to. An
 * answer that comes back in an intent's extras is handed to the app's handler. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WeiboShareSDK {
	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return isWeiboAppSupportAPI();
			}

			@Override
			public boolean isWeiboAppSupportAPI() {
				return getWeiboAppSupportAPI() > 0;
			}

			@Override
			public int getWeiboAppSupportAPI() {
				return -1;
			}

			@Override
			public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
				return isWeiboAppSupportAPI();
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				Bundle extras = intent == null ? null : intent.getExtras();
				if (extras == null || !extras.containsKey("_weibo_resp_errcode")) {
					return false;
				}
				BaseResponse resp = new BaseResponse();
				resp.fromBundle(extras);
				handler.onResponse(resp);
				return true;
			}
		};
	}
}
