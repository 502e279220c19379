/*
 * Loads a JiePanInit response via JpsCenterApiClient.analyzeMsgInfo, which needs only appContext,
 * so params are not read. The result flows from doInBackgrounds into onPostExecutes, which sets
 * isSuccess and keeps a successful response in the field. It shows a failure message otherwise and
 * then runs the listener.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.JiePanInit;

/**
 * 查询解盘初始化  http请求类
 */
public class HttpSearchJiePanInit extends HttpMain {
	/**
	 * Non-null default, so getResult has an object to return even before the request finishes.
	 */
	JiePanInit result = new JiePanInit(); 
	
	public HttpSearchJiePanInit(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		JiePanInit result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.analyzeMsgInfo(appContext);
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
		// The cast relies on doInBackgrounds having returned a JiePanInit or null; a null casts
		// without error.
		JiePanInit result = (JiePanInit) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:解盘初始化失败");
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

	public JiePanInit getResult() {
		return result;
	}

	public void setResult(JiePanInit result) {
		this.result = result;
	}

}
