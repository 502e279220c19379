/*
 * Requests a user's UserGoldBuyList via UserCenterApiClient.goldBuyList and passes the outcome to
 * an OnHttpFinishListener, with the user id given as the first execute parameter. doInBackgrounds
 * returns null when appContext is missing or an AppException is caught. That null, or a reply
 * whose getSuccess is false, sets isSuccess to false and shows a message. Only a successful reply
 * is stored for getResult.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.UserGoldBuyList;

/**
 * 查询金币明细
 */
public class HttpSearchUserGoldBuyList extends HttpMain {

	public HttpSearchUserGoldBuyList(Context context, AppContext appContext, String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	public Object doInBackgrounds(Object... params) {
		String userId = (String) params[0];
		UserGoldBuyList result = null;
		if (appContext != null) {
			try {
				result = UserCenterApiClient.goldBuyList(appContext,userId);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	UserGoldBuyList result = new UserGoldBuyList();

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object results) {
		// The cast expects the value doInBackgrounds produced; a null passes the cast and is
		// handled as a failure below.
		final UserGoldBuyList resultCustom = (UserGoldBuyList) results;
		if (resultCustom == null) {
			isSuccess = false;
			 appContext.showHanderMessage( "操作失败:查询金币购买记录失败");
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

	public UserGoldBuyList getResult() {
		return result;
	}

	public void setResult(UserGoldBuyList result) {
		this.result = result;
	}

}
