/*
 * Requests one page of reviews for a shop through MainApiClient.searchShopEval. It passes the shop
 * id, page and count exactly as the caller gave them. A null result, from a missing appContext or
 * an AppException, shows an error message. A parsed list whose success flag is false only clears
 * isSuccess. A successful list replaces the stored one, and the listener is then notified.
 */
package com.common.main.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.main.apiclient.MainApiClient;
import com.common.main.domian.ShopEvalList;

public class HttpSearchShopEval extends HttpMain {

	/**
	 * Empty ShopEvalList at first, so getResult never returns null after a failed first request,
	 * only an empty list.
	 */
	ShopEvalList result = new ShopEvalList();

	public HttpSearchShopEval(Context context, AppContext appContext,
			String blockName, OnHttpFinishListener listeners) {
		super(context, appContext, blockName, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String shop_id = (String) params[0];
		// All three parameters must be present as Strings, in the order shop id, page, count. A
		// shorter array or a non-String value throws before the request is sent.
		String page = (String) params[1];
		String count = (String) params[2];
		ShopEvalList result = null;

		if (appContext != null) {

			try {
				result = MainApiClient.searchShopEval(appContext, shop_id,page,count);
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
		ShopEvalList resultCustom = (ShopEvalList) result;

		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询超市评论失败");

		} else if (resultCustom.getSuccess()) {
			isSuccess = true;
			this.result = resultCustom;
		} else {
			isSuccess = false;

		}

		// 完成以后回调页面的处理方法
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public ShopEvalList getResult() {
		return result;
	}

	public void setResult(ShopEvalList result) {
		this.result = result;
	}

}
