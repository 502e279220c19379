/*
 * Looks up an ad's details by advert id through MainApiClient.searchAddetail and reports back
 * through the listener given at construction. doInBackgrounds takes the id as a String in
 * params[0]. It returns null if appContext is missing or the call throws AppException.
 * onPostExecutes treats null as failure and shows an error message. It then sets isSuccess and
 * calls the listener, if any, before the base class runs.
 */
package com.common.main.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.main.apiclient.MainApiClient;
import com.common.main.domian.MainAd;

public class HttpSearchAddetail extends HttpMain {

	/**
	 * Starts as an empty MainAd and is replaced only on success, so getResult yields null only
	 * after setResult(null).
	 */
	MainAd result = new MainAd();

	public HttpSearchAddetail(Context context, AppContext appContext,
			String blockName, OnHttpFinishListener listeners) {
		super(context, appContext, blockName, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// A missing or non-String first parameter fails here with an exception before any request
		// is made.
		String advert_id = (String) params[0];
		MainAd result = null;

		if (appContext != null) {

			try {
				result = MainApiClient.searchAddetail(appContext, advert_id);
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
		MainAd resultCustom = (MainAd) result;

		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询广告失败");

		} else  {
				isSuccess = true;
				this.result = resultCustom;
		} 

		// 完成以后回调页面的处理方法
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public MainAd getResult() {
		return result;
	}

	public void setResult(MainAd result) {
		this.result = result;
	}

}
