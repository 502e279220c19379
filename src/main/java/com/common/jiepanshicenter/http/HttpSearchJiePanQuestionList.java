/*
 * Fetches a page of XiaoZhiTiaoList entries for a user via JpsCenterApiClient.jiepanquestionList
 * on HttpMain's background hook. doInBackgrounds returns the list or null. onPostExecutes converts
 * it to isSuccess and stores only a successful list. It shows a message otherwise and then
 * notifies the listener.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;
import com.common.jiepanshicenter.domain.XiaoZhiTiaoList;

/**
 * 查询回答小纸条列表  http请求类
 */
public class HttpSearchJiePanQuestionList extends HttpMain {
	/**
	 * Empty list object until a success; failures keep whatever was stored before.
	 */
	XiaoZhiTiaoList result = new XiaoZhiTiaoList(); 
	
	public HttpSearchJiePanQuestionList(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String userId = (String) params[0];
		// Size comes before page number here, params[1] then params[2], unlike the page-then-size
		// order in HttpSearchGoldBuyList.
		String pageSize =(String) params[1];
		String pageNo =(String) params[2];
		XiaoZhiTiaoList result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient.jiepanquestionList(appContext, userId, pageSize, pageNo);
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
		XiaoZhiTiaoList result = (XiaoZhiTiaoList) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询回答小纸条列表失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
				this.result = result;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因：" + result.getMsg());
			}
		}
		// Runs after isSuccess is set on every path, so the listener can branch on it.
		if (listeners != null) {
			listeners.onFinish(this);
		}
		super.onPostExecutes(obj);
	}

	public XiaoZhiTiaoList getResult() {
		return result;
	}

	public void setResult(XiaoZhiTiaoList result) {
		this.result = result;
	}

}
