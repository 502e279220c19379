/*
 * Checks whether an access token is still valid for an openid. doInBackgrounds passes both strings
 * to WxApiClient.auth and returns its Auth reply, or null on a missing appContext or an
 * AppException; onPostExecutes sets isSuccess, keeps the reply only when it reports success, shows
 * a fixed message for null or the server's errmsg otherwise, then notifies the listener. Nothing
 * is persisted.
 */
package com.common.jiepanxia.wxapi.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.wxapi.apiclient.WxApiClient;
import com.common.jiepanxia.wxapi.domain.Auth;

public class HttpAuth extends HttpMain {

	Auth result = new Auth();

	public HttpAuth(Context context, AppContext appContext, String userID,
			OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params[0] is the token and params[1] the openid; fewer than two params throws
		// ArrayIndexOutOfBoundsException.
		String access_token = (String) params[0];
		String openid = (String) params[1];
		Auth resultCustom = null;
		if (appContext != null) {
			try {
				resultCustom = WxApiClient.auth(appContext, access_token, openid);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return resultCustom;
	}

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		Auth resultCustom = (Auth) result;
		if (resultCustom == null) {
			isSuccess = false;
			this.appContext.showHanderMessage("操作失败:检验授权凭证（access_token）是否有效失败");
		} else if (resultCustom.isSuccess()) {
			isSuccess = true;
			this.result = resultCustom;
		} else {
			isSuccess = false;
			this.appContext.showHanderMessage(resultCustom.getErrmsg());
		}
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public Auth getResult() {
		return result;
	}

	public void setResult(Auth result) {
		this.result = result;
	}
}
