/*
 * Fetches the current User from UserCenterApiClient.userInfo, ignoring the execute parameters, and
 * reports to an OnHttpFinishListener. doInBackgrounds yields null when appContext is null or an
 * AppException is caught. onPostExecutes maps null, or a User whose getSuccess is false, to
 * isSuccess false with a message. It stores a successful User and calls onFinish before the
 * superclass hook.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.domain.User;
import com.common.usercenter.apiclient.UserCenterApiClient;

/**
 * 获取用户金币信息
 */
public class HttpUserInfo extends HttpMain {

	public HttpUserInfo(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {

		User result = null;
		if (appContext != null) {
			try {

				result = UserCenterApiClient.userInfo(appContext);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	/**
	 * Holds a blank User until a successful reply replaces it, so getResult returns null only if
	 * setResult was given null.
	 */
	User result = new User();

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {
		final User resultCustom = (User) results;
		if (resultCustom == null) {
			isSuccess = false;
			 appContext.showHanderMessage( "操作失败:获取用户金币信息失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				result = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + resultCustom.getMsg());
			}
		}
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(results);
	}

	public User getResult() {
		return result;
	}

	public void setResult(User result) {
		this.result = result;
	}

}
