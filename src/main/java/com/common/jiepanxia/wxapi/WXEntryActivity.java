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

/**
 * Receives WeChat callbacks; it handles each intent and then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler

{

	private Context context = this;

	private void handleIntent(Intent paramIntent) {
		AppContext.api.handleIntent(paramIntent, this);
	}

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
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
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		handleIntent(paramIntent);
		setIntent(paramIntent);
		finish();
	}

	@Override
	public void onReq(BaseReq paramBaseReq) {
		switch (paramBaseReq.getType()) {
		}
	}

	@Override
	public void onResp(BaseResp paramBaseResp) {
		switch (paramBaseResp.getType()) {
		// Only errCode 0 carries an auth code, which is passed to the login request; every other
		// result just closes.
		case 1:// 登录授权

			switch (paramBaseResp.errCode) {
			case 0:
				String code = ((SendAuth.Resp) paramBaseResp).code;
				System.out.println("微信确认登录返回的code：" + code);
				ApiClient.wxLogin(getApplicationContext(), code);
				finish();
				finish();
				return;
			}
			finish();
			return;

		case 2:// 分享到微信
			// Maps WeChat share result codes to message strings; any code other than 0, -2 or -4
			// shows the unknown message.
			int i = 0;
			switch (paramBaseResp.errCode) {
			case 0:
				i = R.string.errcode_success;
				break;
			case -2:
				i = R.string.errcode_cancel;
				break;
			case -4:
				i = R.string.errcode_deny;
				break;
			default:
				i = R.string.errcode_unknown;
				break;
			}
			Toast.makeText(this, i, Toast.LENGTH_LONG).show();

		}
		// Reached for every other response type, so the screen always closes.
		finish();
	}

}
