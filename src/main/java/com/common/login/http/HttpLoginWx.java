/*
 * Logs in with Wx profile data through LoginApiClient.loginWx and saves a successful User through
 * UserUtils.setUser. Unlike the other login tasks, it opens a progress display in onPreExecutes
 * and closes it first thing in onPostExecutes. The display therefore closes on success, refusal
 * and a null reply alike. The outcome is then turned into isSuccess, a successful User is kept in
 * the user field, and the listener is called before the base post step.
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
 * 微信登录
 */
public class HttpLoginWx extends HttpMain {
	public HttpLoginWx(Context context, AppContext appContext, String userID,
					   OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	private User user = new User();

	/**
	 * params: openid, city, country, province, language, headimgurl, unionid, remark, nickname
	 */
	@Override
	public Object doInBackgrounds(Object... params) {
		// Expects nine String params in exactly the order listed above; fewer raise
		// ArrayIndexOutOfBoundsException, and a shifted order sends the wrong fields to the
		// server.
		String openid = (String) params[0];
		String city = (String) params[1];
		String country= (String) params[2];
		String province= (String) params[3];
		String language = (String) params[4];
		String headimgurl = (String) params[5];
		String unionid= (String) params[6];
		String remark= (String) params[7];
		String nickname = (String) params[8];
		User result = null;
		if (appContext != null) {
			try {
				// An AppException leaves result null, which onPostExecutes reports as a failed Wx
				// login.
				result = LoginApiClient.loginWx(appContext, openid, city, country, province, language, headimgurl, unionid, remark, nickname);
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
		// Progress is opened before the base pre step and is paired with closeProgress at the
		// start of onPostExecutes.
		setProgress();
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		closeProgress();
		User resultCustom = (User) result;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:微信登录失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				user = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("登录失败!原因："+resultCustom.getMsg());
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
