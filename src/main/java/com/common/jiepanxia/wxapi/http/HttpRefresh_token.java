/*
 * Renews an access token from a refresh token and saves the outcome twice. doInBackgrounds returns
 * the parsed Refresh_token, or null when appContext is null or the call throws; onPostExecutes
 * sets isSuccess, stores a successful reply as the refresh token and also as a new Access_token,
 * so code reading the stored access token sees the renewed values, then notifies the listener.
 */
package com.common.jiepanxia.wxapi.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.wxapi.apiclient.WxApiClient;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.login.utils.UserUtils;

public class HttpRefresh_token extends HttpMain {

	Refresh_token result=new Refresh_token();
	
	public HttpRefresh_token(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}
	
	@Override
	public Object doInBackgrounds(Object... params) {
		String refresh_token=(String) params[0];
		Refresh_token resultCustom=null;
		if(appContext!=null){
			try {
				resultCustom=WxApiClient.refresh_token(appContext, refresh_token);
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
		Refresh_token resultCustom=(Refresh_token) result;
		if(resultCustom==null){
			isSuccess=false;
			this.appContext.showHanderMessage("操作失败:刷新或续期access_token失败");
		}else if(resultCustom.isSuccess()){
			isSuccess=true;
			this.result=resultCustom;
			resultCustom.setSavetime(System.currentTimeMillis()+"");
			UserUtils.setRefresh_token(appContext, resultCustom);
			
			// The five token fields are copied one by one because UserUtils.setAccess_token takes
			// an Access_token; a field added to the token types must be copied here too or the
			// saved access token will lack it.
			Access_token access_token = new Access_token();
			access_token.setOpenid(resultCustom.getOpenid());
			access_token.setAccess_token(resultCustom.getAccess_token());
			access_token.setExpires_in(resultCustom.getExpires_in());
			access_token.setRefresh_token(resultCustom.getRefresh_token());
			access_token.setScope(resultCustom.getScope());
			// Stamped by a separate clock read, so this time can trail the refresh token's stamp
			// by a few milliseconds.
			access_token.setSavetime(System.currentTimeMillis()+"");
			UserUtils.setAccess_token(appContext, access_token);
		}else{
			isSuccess=false;
			this.appContext.showHanderMessage(resultCustom.getErrmsg());
		}
		if(listeners!=null){
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public Refresh_token getResult() {
		return result;
	}

	public void setResult(Refresh_token result) {
		this.result = result;
	}
}
