/*
 * Fetches the JiePanShi list for one id, page size and page number, then reports to a listener.
 * doInBackgrounds calls HanDanApiClient.recommendJP and returns its JiePanShiList. onPostExecutes
 * records the outcome in isSuccess and the result field and shows a message on failure. Only then
 * does it call the listener, which reads both values through this object.
 */
package com.common.handan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.handan.apiclient.HanDanApiClient;
import com.common.handan.domain.JiePanShiList;

public class HttpSearchJiePanShi extends HttpMain {

	/**
	 * Starts as an empty list and is replaced only by a successful reply. After a failed request,
	 * getResult still returns the earlier or empty list.
	 */
	JiePanShiList result = new JiePanShiList();

	public HttpSearchJiePanShi(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params must be three Strings in the order id, pageSize, pageNo. Fewer entries or other
		// types throw before any request is made.
		String id = (String) params[0];
		String pageSize = (String) params[1];
		String pageNo = (String) params[2];
		// This local shadows the field; the field is set only later, in onPostExecutes.
		JiePanShiList result = null;
		if (appContext != null) {
			try {
				result = HanDanApiClient.recommendJP(appContext, id,pageSize,pageNo,userID);
			} catch (AppException e) {
				// An AppException is swallowed and null is returned, which onPostExecutes reports
				// as a generic failure.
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
		JiePanShiList resultCustom = (JiePanShiList) result;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询解盘师列表失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess = false;
				appContext
						.showHanderMessage("操作失败！原因："
								+ resultCustom.getMsg());
			}
		}
		// The listener runs on both outcomes, after isSuccess and result are set, so it must check
		// isSuccess before using getResult.
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public JiePanShiList getResult() {
		return result;
	}

	public void setResult(JiePanShiList result) {
		this.result = result;
	}

}
