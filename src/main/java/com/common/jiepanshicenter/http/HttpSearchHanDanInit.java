/*
 * Loads a HanDanInit response via JpsCenterApiClient.initList, which takes only appContext, so
 * doInBackgrounds ignores any params. onPostExecutes treats null or getSuccess false as failure
 * and shows a message. It stores the response only on success and always calls the listener if one
 * was given.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.HanDanInit;

/**
 * 查询喊单初始化  http请求类
 */
public class HttpSearchHanDanInit extends HttpMain {
	/**
	 * Empty HanDanInit until a success; getResult returns it unchanged after a failure.
	 */
	HanDanInit result = new HanDanInit(); 
	
	public HttpSearchHanDanInit(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// Stays null if appContext is missing or initList throws AppException.
		HanDanInit result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.initList(appContext);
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
		HanDanInit result = (HanDanInit) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:喊单初始化失败");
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

	public HanDanInit getResult() {
		return result;
	}

	public void setResult(HanDanInit result) {
		this.result = result;
	}

}
