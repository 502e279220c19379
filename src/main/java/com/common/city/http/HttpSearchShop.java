/*
 * Looks up shops for one area in the background on the HttpMain base. doInBackgrounds passes
 * params[0] as the area id to CityApiClient.searchShop. onPostExecutes sets isSuccess and stores
 * the ShopList only when it reports success, showing a message on a null or unsuccessful reply,
 * then notifies the listener before the base post-step.
 */
package com.common.city.http;

import android.content.Context;

import com.common.city.apiclient.CityApiClient;
import com.common.city.domain.ShopList;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpSearchShop extends HttpMain {
	/** 返回结果 */
	ShopList result = new ShopList();

	// 构造函数
	public HttpSearchShop(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	/**
	 * 后台加载提交过程
	 */
	@Override
	public Object doInBackgrounds(Object... params) {
		// 取值操作
		String area_id = (String) params[0];
		// 赋值
		ShopList value = null;
		// 调用提交接口
		if (appContext != null) {
			try {
				value = CityApiClient.searchShop(appContext, area_id);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		// Null when appContext is null or when an AppException was caught and printed.
		return value;
	}

	// 加载前
	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		ShopList resultCustom = (ShopList) result;
		// 返回判断
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询城市失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
			}
		}
		// 如果回调函数不为空，抛个回调类给它
		if (listeners != null)
			listeners.onFinish(this);
		// Listeners run before the base post-step, so they read isSuccess and getResult already
		// updated.
		super.onPostExecutes(result);
	}

	public ShopList getResult() {
		return result;
	}

	public void setResult(ShopList result) {
		this.result = result;
	}


}
