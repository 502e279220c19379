/*
 * Loads one shop's details by shop id, given as a String in params[0], through
 * MainApiClient.searchShopdetail. A null result means either appContext was missing or the client
 * threw AppException, and it triggers an error message. A Shop whose success flag is false sets
 * isSuccess false silently. Only a successful Shop is stored for getResult.
 */
package com.common.main.http;

import android.content.Context;

import com.common.city.domain.Shop;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.main.apiclient.MainApiClient;

public class HttpSearchShopDetail extends HttpMain {

	/**
	 * Empty Shop at first, replaced only by a successful lookup, so a failed request leaves the
	 * earlier value in place.
	 */
	Shop result = new Shop();

	public HttpSearchShopDetail(Context context, AppContext appContext,
			String blockName, OnHttpFinishListener listeners) {
		super(context, appContext, blockName, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String shop_id = (String) params[0];
		Shop result = null;

		if (appContext != null) {

			try {
				result = MainApiClient.searchShopdetail(appContext, shop_id);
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
		Shop resultCustom = (Shop) result;

		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询超市详情失败");

		} else if (resultCustom.getSuccess()) {
			isSuccess = true;
			this.result = resultCustom;
		} else {
			isSuccess = false;

		}

		// 完成以后回调页面的处理方法
		if (listeners != null) {
			// Called after isSuccess is set in every branch, so the listener sees the final state
			// of this request.
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public Shop getResult() {
		return result;
	}

	public void setResult(Shop result) {
		this.result = result;
	}

}
