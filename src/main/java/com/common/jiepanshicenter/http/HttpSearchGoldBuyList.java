/*
 * Fetches a page of GoldBuyList records via JpsCenterApiClient.goldBuyList on HttpMain's
 * background hook. doInBackgrounds returns the list or null. onPostExecutes checks it for null and
 * for getSuccess and stores only a successful list in the field. It shows a message otherwise and
 * then notifies the listener, which reads getResult.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.GoldBuyList;

/**
 * 查询金币购买列表  http请求类
 */
public class HttpSearchGoldBuyList extends HttpMain {
	/**
	 * Empty GoldBuyList until a successful page arrives; later failures keep the last good page.
	 */
	GoldBuyList result = new GoldBuyList(); 
	
	public HttpSearchGoldBuyList(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// page_goto and page_size stay Strings and are passed unparsed, so their format is
		// whatever goldBuyList accepts.
		String userId = (String) params[0];
		String sourceId =(String) params[1];
		String page_goto =(String) params[2];
		String page_size =(String) params[3];
		GoldBuyList result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.goldBuyList(appContext, userId, sourceId, page_goto, page_size);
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
		GoldBuyList result = (GoldBuyList) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询金币获取记录失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				// Replaces the stored page outright; nothing here merges it with earlier pages.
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

	public GoldBuyList getResult() {
		return result;
	}

	public void setResult(GoldBuyList result) {
		this.result = result;
	}

}
