/*
 * Fetches one page of notices through HanDanApiClient.notifyList and reports to a listener. The
 * returned NoticeList is cast back in onPostExecutes, which sets isSuccess and, on success, the
 * result field. It shows a message on failure and then notifies the listener, so the listener sees
 * the final state.
 */
package com.common.handan.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.handan.apiclient.HanDanApiClient;
import com.common.handan.domain.NoticeList;

public class HttpSearchNoticeList extends HttpMain {

	/**
	 * Empty until a successful reply replaces it, so a failure leaves the previous or empty list
	 * in place.
	 */
	NoticeList result = new NoticeList();

	public HttpSearchNoticeList(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params must be two Strings, pageSize then pageNo. The userID passed to the API comes
		// from HttpMain.
		String pageSize = (String) params[0];
		String pageNo = (String) params[1];
		NoticeList result = null;
		if (appContext != null) {
			try {
				result = HanDanApiClient.notifyList(appContext,pageSize,pageNo,userID);
			} catch (AppException e) {
				// Swallowed; the null result makes onPostExecutes show a generic failure message.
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
		NoticeList resultCustom = (NoticeList) result;
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询喊单消息列表失败");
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
		// Called on success and failure alike, after isSuccess is set.
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public NoticeList getResult() {
		return result;
	}

	public void setResult(NoticeList result) {
		this.result = result;
	}

}
