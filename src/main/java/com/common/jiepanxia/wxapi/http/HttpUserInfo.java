/*
 * Fetches the profile for an access token and openid and saves it. doInBackgrounds returns the
 * parsed UserInfo, or null on a missing appContext or an AppException; onPostExecutes sets
 * isSuccess, stores a successful profile through UserUtils and in result, shows a fixed message
 * for null or the server's errmsg for an error reply, then calls the listener, which in
 * LoginActivity passes the profile on to HttpLoginWx.
 */
package com.common.jiepanxia.wxapi.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanxia.wxapi.apiclient.WxApiClient;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.login.utils.UserUtils;

public class HttpUserInfo extends HttpMain{

	/**
	 * Keeps its earlier value after a failure; LoginActivity checks isSuccess before reading it.
	 */
	UserInfo result=new UserInfo();
	
	public HttpUserInfo(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String access_token=(String) params[0];
		String openid=(String) params[1];
		UserInfo resultCustom=null;
		if(appContext!=null){
			try {
				resultCustom=WxApiClient.userinfo(appContext, access_token, openid);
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
		UserInfo resultCustom=(UserInfo) result;
		if(resultCustom==null){
			isSuccess=false;
			this.appContext.showHanderMessage("操作失败:获取用户个人信息失败");
		}else if(resultCustom.isSuccess()){
			isSuccess=true;
			this.result=resultCustom;
			UserUtils.setUserInfo(appContext, resultCustom);
		}else{
			isSuccess=false;
			this.appContext.showHanderMessage(resultCustom.getErrmsg());
		}
		if(listeners!=null){
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public UserInfo getResult() {
		return result;
	}

	public void setResult(UserInfo result) {
		this.result = result;
	}
}
