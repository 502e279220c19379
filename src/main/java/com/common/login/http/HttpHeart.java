/*
 * Runs a heartbeat request through LoginApiClient.heart and, when the returned User reports
 * success, saves it locally through UserUtils.setUser. doInBackgrounds fetches and saves.
 * onPostExecutes sets isSuccess from the result and keeps a successful User. It then calls the
 * listener before the base class's own post step.
 */
package com.common.login.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.apiclient.LoginApiClient;
import com.common.login.domain.User;
import com.common.login.utils.UserUtils;

/**
 * 心跳
 */
public class HttpHeart extends HttpMain {
	public HttpHeart(Context context, AppContext appContext, String userID,
					 OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	/**
	 * Holds an empty User until a successful result replaces it; a failed heartbeat leaves the
	 * previous value in place.
	 */
	private User user = new User();

	@Override
	public Object doInBackgrounds(Object... params) {
		User result = null;
		if (appContext != null) {
			try {
				// An AppException leaves result null, so nothing is saved and null is returned.
				result = LoginApiClient.heart(appContext);
			} catch (AppException e) {
				e.printStackTrace();
			}
			if ((result != null) && (result.getSuccess())){
				UserUtils.setUser(appContext, result);
			}
		}
		return result;
	}

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		User resultCustom = (User) result;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:登录失败");
		} else {
			// A reply that is not null but reports failure only clears isSuccess; unlike the login
			// tasks, no message is shown here.
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				
				user = resultCustom;
			} else {
				isSuccess = false;
			}
			
		}
		// 完成登录回调
		if (listeners != null) {
			listeners.onFinish(this);// 调用接口回传
		}
		super.onPostExecutes(result);
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	 
}
