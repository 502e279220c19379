/* Stand-in for the Umeng social share SDK (com.umeng.socialize): the platforms' sign-in services
 * are not rebuilt. doOauthVerify authorises the platform at once with a fresh token, kept in this
 * install's preferences, which isAuthorize reads. No platform screen is started for a result. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
	private static final int ACTION_AUTHORIZE = 0;
	private final SharedPreferences tokens;

	private UMShareAPI(Context context) {
		tokens = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
	}

	public static UMShareAPI get(Context context) {
		return new UMShareAPI(context);
	}

	public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
		return tokens.contains(platform.name());
	}

	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.edit().putString(platform.name(), token).commit();
		Map<String, String> data = new HashMap<String, String>();
		data.put("access_token", token);
		// The listener runs before doOauthVerify returns, unlike Umeng, which answers after the
		// platform's screen.
		listener.onComplete(platform, ACTION_AUTHORIZE, data);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
