/*
 * Receives WeChat callbacks by passing each incoming intent to the shared AppContext.api, which
 * calls back onReq or onResp. onResp handles login results by sending the auth code to
 * ApiClient.wxLogin. It handles share results by toasting a message. Every path then closes the
 * activity.
 */
package com.common.jiepanxia.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.common.common.app.AppContext;
import com.common.common.app.AppManager;
import com.common.common.http.ApiClient;
import com.common.jiepanxia.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler

{

	private Context context = this;

	private void handleIntent(Intent intent) {
		// AppContext.api must already be set up when this activity starts, or the intent cannot be
		// dispatched.
		AppContext.api.handleIntent(intent, this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
		AppManager.getAppManager().addActivity(this);

	}

	public boolean onTouch(View v, MotionEvent event) {
		exit();
		return true;
	}

	public void exit() {
		finish();
	}

	/**
	 * The intent is handed to the WeChat API once, so a handler runs once for one callback.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
		setIntent(intent);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.getType()) {
		case 1:// 登录授权

			// Only ERR_OK reads the auth code and starts the login request. Any other error code
			// skips to the finish below without contacting the server.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				String code = ((SendAuth.Resp) resp).code;
				System.out.println("微信确认登录返回的code：" + code);
				ApiClient.wxLogin(getApplicationContext(), code);
				finish();
				finish();
				return;
			}
			finish();
			return;

		case 2:// 分享到微信
			// Maps the error code to a string resource, and any code not listed, such as a send
			// failure, shows the unknown-error text.
			int result = 0;
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = R.string.errcode_success;
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = R.string.errcode_cancel;
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = R.string.errcode_deny;
				break;
			default:
				result = R.string.errcode_unknown;
				break;
			}
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();

		}
		// Reached after the share toast and for any other response type. The screen always closes
		// once the callback is handled.
		finish();
	}

}
