/*
 * Finds shops near a position in the background on the HttpMain base. doInBackgrounds passes
 * latitude then longitude, both strings from params[0] and params[1], to
 * CityApiClient.searchShopByPosition. onPostExecutes records success, keeps the ShopByPosition
 * reply on success and notifies the listener before the base post-step.
 */
package com.common.city.http;

import android.content.Context;

import com.common.city.apiclient.CityApiClient;
import com.common.city.domain.ShopByPosition;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpSearchShopByPosition extends HttpMain {
	/** 返回结果 */
	ShopByPosition result = new ShopByPosition();
	// 构造函数
	public HttpSearchShopByPosition(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	/**
	 * 后台加载提交过程
	 */
	@Override
	public Object doInBackgrounds(Object... params) {
		// 取值操作
		// POST_参数1:纬度
		String latitude = (String) params[0];
		// POST_参数2:经度
		String longitude = (String) params[1];
		// 赋值
		ShopByPosition value = null;
		// 调用提交接口
		if (appContext != null) {
			try {
				value = CityApiClient.searchShopByPosition(appContext, latitude,longitude);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	// 加载前
	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		ShopByPosition resultCustom = (ShopByPosition) result;
		// 返回判断
		if (resultCustom == null) {
			isSuccess = false;
			// A message appears only for a null reply; an unsuccessful reply just clears isSuccess
			// without one, so callers have to check isSuccess themselves.
			appContext.showHanderMessage("操作失败:查询商铺失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess = false;
			}
		}
		// 如果回调函数不为空，抛个回调类给它
		if (listeners != null)
			listeners.onFinish(this);
		super.onPostExecutes(result);
	}

	/**
	 * Returns an empty ShopByPosition until a successful reply replaces it.
	 */
	public ShopByPosition getResult() {
		return result;
	}

	public void setResult(ShopByPosition result) {
		this.result = result;
	}

}
