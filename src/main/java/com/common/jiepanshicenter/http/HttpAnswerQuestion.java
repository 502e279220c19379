/*
 * Submits an answer via JpsCenterApiClient.answerQuestion inside HttpMain's hooks, with a progress
 * indicator opened before the call and closed after it. doInBackgrounds yields a ResultCustom or
 * null. onPostExecutes casts that value back and sets isSuccess. It stores only a successful
 * response in the field, shows a message otherwise, and then notifies the listener.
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
 * 回答小纸条  http请求类
 */
public class HttpAnswerQuestion extends HttpMain {
	/**
	 * Begins as an empty ResultCustom, so getResult is non-null before any success; a failure
	 * leaves it unchanged.
	 */
	ResultCustom result = new ResultCustom(); 
	
	public HttpAnswerQuestion(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// Four positional String params; a shorter array or a non-String element throws here,
		// before any request.
		String newId = (String) params[0];
		String problemId =(String) params[1];
		String jiepanContert =(String) params[2];
		String sendType =(String) params[3];
		ResultCustom result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.answerQuestion(appContext, newId, problemId, jiepanContert, sendType);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public void onPreExecutes() {
		setProgress();
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object obj) {
		closeProgress();
		ResultCustom result = (ResultCustom) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:回答小纸条失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				this.result = result;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + result.getMsg());
			}
		}
		// Called on failure too, so listeners should check isSuccess before reading getResult.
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
