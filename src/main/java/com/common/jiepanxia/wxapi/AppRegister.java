/*
 * Registers the app with WeChat whenever this receiver gets a broadcast. The API is created with a
 * null app id, and the id is supplied at registerApp.
 */
package com.common.jiepanxia.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
	public void onReceive(final Context context, final Intent intent) {
		final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
		wxapi.registerApp("YOUR_WX_APP_ID");
	}
}
