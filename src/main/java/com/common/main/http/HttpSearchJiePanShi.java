/*
 * Fetches a user record by user id through MainApiClient.searchJiePanShi. It reports the outcome
 * to the listener passed at construction. The id must be a String in params[0]. A missing
 * appContext or an AppException yields null, which onPostExecutes turns into isSuccess false and
 * an error message. Any non-null User counts as success, with no further flag checked.
 */
package com.common.main.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.domain.User;
import com.common.main.apiclient.MainApiClient;

public class HttpSearchJiePanShi extends HttpMain {

	/**
	 * Initial empty User, kept when a lookup fails, so getResult returns either this object or the
	 * last user found.
	 */
	User result = new User();

	public HttpSearchJiePanShi(Context context, AppContext appContext,
			String blockName, OnHttpFinishListener listeners) {
		super(context, appContext, blockName, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String userID = (String) params[0];
		User result = null;

		if (appContext != null) {

			try {
				result = MainApiClient.searchJiePanShi(appContext, userID);
			} catch (AppException e) {

				e.printStackTrace();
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
			appContext.showHanderMessage("操作失败:解盘师信息查询失败");

		} else {
			isSuccess = true;
			this.result = resultCustom;
		}

		// 完成以后回调页面的处理方法
		if (listeners != null) {
			// The listener runs after isSuccess and the result are set, so it can read both
			// through this object.
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public User getResult() {
		return result;
	}

	public void setResult(User result) {
		this.result = result;
	}

}
