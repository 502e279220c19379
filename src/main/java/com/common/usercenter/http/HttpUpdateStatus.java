/*
 * Sends the push-message setting to the server via UserCenterApiClient.updatestatus, taking the
 * flag String as the first execute parameter, and reports back through an OnHttpFinishListener. A
 * null reply, from a missing appContext or a caught AppException, sets isSuccess false and shows a
 * message; so does a reply with getSuccess false. A successful ResultCustom is kept for getResult,
 * and the listener is notified on every outcome before the superclass hook runs.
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
 * 是否接收推送消息设置
 */
public class HttpUpdateStatus extends HttpMain {

	public HttpUpdateStatus(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {
		// The flag is not checked here; the String goes to updatestatus as given.
		String msgFlag = (String) params[0];
		ResultCustom result = null;
		if (appContext != null) {
			try {
				result = UserCenterApiClient.updatestatus(appContext,msgFlag);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	ResultCustom result = new ResultCustom();

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {

		final ResultCustom resultCustom = (ResultCustom) results;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:是否接收推送消息操作失败");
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

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
