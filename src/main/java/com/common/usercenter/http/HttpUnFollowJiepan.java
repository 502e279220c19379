/*
 * Sends an unfollow request for one jiepan id through UserCenterApiClient.unfollowJiepan and
 * reports the result to an OnHttpFinishListener; the id must be the first execute parameter. A
 * progress indicator is shown in onPreExecutes. It is closed first thing in onPostExecutes, before
 * the success check, so it is dismissed on every outcome.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

/**
 * 取消关注解盘师
 */
public class HttpUnFollowJiepan extends HttpMain {

	public HttpUnFollowJiepan(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {
		String jiepanId = (String) params[0];
		ResultCustom result = null;
		if (appContext != null) {
			try {
				result = UserCenterApiClient.unfollowJiepan(appContext,jiepanId);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	ResultCustom result = new ResultCustom();

	@Override
	public void onPreExecutes() {
		setProgress();
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {
		closeProgress();
		final ResultCustom resultCustom = (ResultCustom) results;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:取消关注解盘师失败");
		} else {
			// isSuccess is set before onFinish runs, so the listener sees this request's final
			// state; a failed reply leaves result as the empty ResultCustom.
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

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
