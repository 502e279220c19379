/*
 * Fetches a JpNewsList for a room code via JpsCenterApiClient.jpArticleListByRoom, with the same
 * result handling and failure text as HttpSearchJpArticleList. onPostExecutes casts what
 * doInBackgrounds returned, sets isSuccess and stores only a successful list in the field. It
 * shows a message on null or getSuccess false, and then calls the listener.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.JpNewsList;

/**
 *查询解盘员个人主页文章列表  http请求类
 */
public class HttpSearchJpArticleListByRoom extends HttpMain {
	/**
	 * Empty JpNewsList until a success; failures keep the earlier value.
	 */
	JpNewsList result = new JpNewsList(); 
	
	public HttpSearchJpArticleListByRoom(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// One String param, the room code; this class calls jpArticleListByRoom rather than jpArticleList.
		String roomcode = (String) params[0];
		// Null when appContext is missing or jpArticleListByRoom throws AppException.
		JpNewsList result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.jpArticleListByRoom(appContext, roomcode);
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
		JpNewsList result = (JpNewsList) obj;
		if (result == null) {
			isSuccess = false;
			// This text is the same one HttpSearchJpArticleList shows, so the message alone does
			// not tell the two requests apart.
			appContext.showHanderMessage("操作失败:解盘师个人主页文章列表查询失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				this.result = result;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + result.getMsg());
			}
		}
		// The listener runs on every outcome, after isSuccess is set.
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(obj);
	}

	public JpNewsList getResult() {
		return result;
	}

	public void setResult(JpNewsList result) {
		this.result = result;
	}

}
