/*
 * Exchanges an authorization code for an access token and saves it. doInBackgrounds returns
 * WxApiClient's parsed Access_token, or null when appContext is null or the call throws;
 * onPostExecutes then sorts null, successful and error replies, stores a good token with its
 * openid, and notifies the listener before the base hook.
 */
package com.common.jiepanxia.wxapi.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.wxapi.apiclient.WxApiClient;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.login.utils.CommentUtils;
import com.common.login.utils.UserUtils;

public class HttpAccess_token extends HttpMain{

	/**
	 * Starts as an empty Access_token and changes only on success or through setResult, so a
	 * failed call leaves the previous value in place.
	 */
	Access_token result=new Access_token();
	
	public HttpAccess_token(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String code=(String) params[0];
		Access_token resultCustom=null;
		if(appContext!=null){
			try {
				resultCustom=WxApiClient.access_token(appContext, code);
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
		Access_token resultCustom=(Access_token) result;
		if(resultCustom==null){
			isSuccess=false;
			this.appContext.showHanderMessage("操作失败:获取access_token失败");
		}else if(resultCustom.isSuccess()){
			isSuccess=true;
			this.result=resultCustom;
			// Epoch milliseconds as a decimal string, set before storing so the saved copy carries
			// its save time.
			resultCustom.setSavetime(System.currentTimeMillis()+"");
			UserUtils.setAccess_token(appContext, resultCustom);
			CommentUtils.setOpenid(appContext, resultCustom.getOpenid());
		}else{
			isSuccess=false;
			this.appContext.showHanderMessage(resultCustom.getErrmsg());
		}
		if(listeners!=null){
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public Access_token getResult() {
		return result;
	}

	public void setResult(Access_token result) {
		this.result = result;
	}
}
