/*
 * Fetches the gold package list through UserCenterApiClient.goldSetmealList and reports the
 * outcome to an OnHttpFinishListener. doInBackgrounds returns the parsed GoldSetmealList, or null
 * when appContext is null or the call throws. onPostExecutes sets isSuccess from that value and
 * shows a message on failure. It then calls onFinish, so the listener can read isSuccess and
 * getResult from this object.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.GoldSetmealList;

/**
 * 金币套餐列表
 */
public class HttpSearchGoldSetMealList extends HttpMain {

	public HttpSearchGoldSetMealList(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {

		GoldSetmealList result = null;
		if (appContext != null) {
			try {

				result = UserCenterApiClient.goldSetmealList(appContext);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	/**
	 * Replaced only by a successful reply, so after a failure getResult returns this initial empty
	 * object rather than null.
	 */
	GoldSetmealList result = new GoldSetmealList();

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {
		final GoldSetmealList resultCustom = (GoldSetmealList) results;
		if (resultCustom == null) {
			isSuccess = false;
			 appContext.showHanderMessage( "操作失败:查询金币套餐失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				result = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + resultCustom.getMsg());
			}
		}
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(results);
	}

	public GoldSetmealList getResult() {
		return result;
	}

	public void setResult(GoldSetmealList result) {
		this.result = result;
	}

}
