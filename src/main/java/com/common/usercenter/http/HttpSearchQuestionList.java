/*
 * Loads a user's XiaoZhiTiaoList through UserCenterApiClient.questionList and hands the result to
 * an OnHttpFinishListener. The caller must pass the user id String as the first execute parameter.
 * doInBackgrounds returns null when appContext is null or an AppException is caught.
 * onPostExecutes turns null or an unsuccessful reply into isSuccess false plus a message, keeps a
 * successful reply in result, and notifies the listener before calling the superclass.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.XiaoZhiTiaoList;

/**
 * 查询小纸条列表
 */
public class HttpSearchQuestionList extends HttpMain {

	public HttpSearchQuestionList(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {
		// Calling execute with no arguments, or with a first argument that is not a String, throws
		// here.
		String userId = (String) params[0];
		XiaoZhiTiaoList result = null;
		if (appContext != null) {
			try {
				result = UserCenterApiClient.questionList(appContext,userId);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	XiaoZhiTiaoList result = new XiaoZhiTiaoList();

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {
		final XiaoZhiTiaoList resultCustom = (XiaoZhiTiaoList) results;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询我的小纸条失败");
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

	public XiaoZhiTiaoList getResult() {
		return result;
	}

	public void setResult(XiaoZhiTiaoList result) {
		this.result = result;
	}

}
