/*
 * Fetches the home-page content for a shop id, given as a String in params[0], via
 * MainApiClient.searchAd and hands it to the listener. A null result, from a missing appContext or
 * an AppException, shows an error message. A parsed result whose success flag is false only clears
 * isSuccess, without a message. Only a successful result replaces the stored one.
 */
package com.common.main.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.main.apiclient.MainApiClient;
import com.common.main.domian.MainContentList;

public class HttpSearchMainContent extends HttpMain {

	/**
	 * Initial empty MainContentList, kept when a lookup fails, so getResult returns either this
	 * object or the last successful result.
	 */
	MainContentList result = new MainContentList();

	public HttpSearchMainContent(Context context, AppContext appContext,
			String blockName, OnHttpFinishListener listeners) {
		super(context, appContext, blockName, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String shop_id = (String) params[0];
		MainContentList result = null;

		if (appContext != null) {

			try {
				result = MainApiClient.searchAd(appContext, shop_id);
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
	public void onPostExecutes(Object result) {
		MainContentList resultCustom = (MainContentList) result;

		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询首页内容失败");

		} else if (resultCustom.getSuccess()) {
			isSuccess = true;
			this.result = resultCustom;
		} else {
			isSuccess = false;

		}

		// 完成以后回调页面的处理方法
		if (listeners != null) {
			// The listener is called in all three outcomes and must check isSuccess before it
			// reads the result.
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public MainContentList getResult() {
		return result;
	}

	public void setResult(MainContentList result) {
		this.result = result;
	}

}
