/*
 * Fetches one JpArticle by id via JpsCenterApiClient.jpArticle on HttpMain's background hook.
 * onPostExecutes takes the returned object or null and sets isSuccess from the null and getSuccess
 * checks. It keeps only a successful response in the field, shows a message otherwise and then
 * calls the listener.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.JpArticle;

/**
 * 查询解盘员个人主页  http请求类
 */
public class HttpSearchJpArticle extends HttpMain {
	/**
	 * Empty JpArticle until a success replaces it; failures leave it as it is.
	 */
	JpArticle result = new JpArticle(); 
	
	public HttpSearchJpArticle(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// Single String param, jpId; it is passed to jpArticle as given, with no check for null or
		// empty.
		String jpId = (String) params[0];
		JpArticle result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.jpArticle(appContext, jpId);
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
		JpArticle result = (JpArticle) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:解盘师个人主页查询失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				this.result = result;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + result.getMsg());
			}
		}
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(obj);
	}

	public JpArticle getResult() {
		return result;
	}

	public void setResult(JpArticle result) {
		this.result = result;
	}

}
