/*
 * Saves an email and nick via JpsCenterApiClient.saveSelfMessage on HttpMain's background hook,
 * with no progress indicator. doInBackgrounds returns the ResultCustom or null. onPostExecutes
 * turns that into isSuccess, stores a successful response, shows a message on failure and then
 * calls the listener.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;

/**
 * 保存个人信息  http请求类
 */
public class HttpSaveSelfMessage extends HttpMain {
	ResultCustom result = new ResultCustom(); 
	
	public HttpSaveSelfMessage(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params[0] is the email and params[1] the nick; the order must match saveSelfMessage's
		// arguments.
		String email = (String) params[0];
		String nick =(String) params[1];
		ResultCustom result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.saveSelfMessage(appContext, email, nick);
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
	public void onPostExecutes(Object obj) {
		ResultCustom result = (ResultCustom) obj;
		if (result == null) {
			isSuccess = false;
			// A null result carries no server msg, so a fixed text is shown instead.
			appContext.showHanderMessage("操作失败:个人信息修改失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				this.result = result;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + result.getMsg());
			}
		}
		// The listener runs on every outcome, after isSuccess has its final value.
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(obj);
	}

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
