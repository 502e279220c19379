/*
 * Fetches one JpNews by articleId via JpsCenterApiClient.jpNews on HttpMain's background hook.
 * doInBackgrounds returns it or null. onPostExecutes sets isSuccess and stores the object only on
 * success. It shows the server msg or a fixed text on failure, and then calls the listener so it
 * can read getResult.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.JpNews;

/**
 * 查询解盘员个人主页文章  http请求类
 */
public class HttpSearchJpNewsDetail extends HttpMain {
	/**
	 * Empty JpNews until a success; failures leave the previous value.
	 */
	JpNews result = new JpNews(); 
	
	public HttpSearchJpNewsDetail(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String articleId = (String) params[0];
		JpNews result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.jpNews(appContext, articleId);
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
		JpNews result = (JpNews) obj;
		// Null covers both a caught AppException and a missing appContext, so there is no server
		// msg to show.
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:解盘师个人主页文章查询失败");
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

	public JpNews getResult() {
		return result;
	}

	public void setResult(JpNews result) {
		this.result = result;
	}

}
