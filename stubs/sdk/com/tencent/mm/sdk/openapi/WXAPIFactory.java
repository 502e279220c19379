/* Stand-in for the WeChat Open SDK (com.tencent.mm.sdk). No WeChat client runs here, so this plays
 * the client's part: a sign-in request is answered at once, with a fresh code, at the app's
 * <package>.wxapi.WXEntryActivity; a share is answered as sent. Pay is a billing service that is
 * not rebuilt: no pay-capable client is installed unless a test's own call sets one. */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public final class WXAPIFactory {
	/** The supported-API level that the installed client reports; 0: no client that can pay. */
	public static int supportApi = 0;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	/**
	 * checkSignature is ignored, unlike the SDK.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registered;

			@Override
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Bundle extras = intent == null ? null : intent.getExtras();
				if (extras == null || !extras.containsKey("_wxapi_command_type")) {
					return false;
				}
				BaseResp resp;
				switch (extras.getInt("_wxapi_command_type")) {
				case SendAuth.TYPE:
					resp = new SendAuth.Resp();
					break;
				case SendMessageToWX.TYPE:
					resp = new SendMessageToWX.Resp();
					break;
				// Pay answers and requests from WeChat are dropped here; the SDK passes them to
				// onResp and onReq.
				default:
					return false;
				}
				resp.fromBundle(extras);
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				BaseResp resp;
				if (req instanceof SendAuth.Req) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = UUID.randomUUID().toString().replace("-", "");
					auth.state = ((SendAuth.Req) req).state;
					resp = auth;
				} else if (req instanceof SendMessageToWX.Req) {
					resp = new SendMessageToWX.Resp();
				} else {
					return false;
				}
				resp.errCode = BaseResp.ErrCode.ERR_OK;
				resp.transaction = req.transaction;
				Bundle bundle = new Bundle();
				resp.toBundle(bundle);
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(context.getPackageName(),
						context.getPackageName() + ".wxapi.WXEntryActivity"));
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				return registered == null ? 0 : supportApi;
			}
		};
	}
}
