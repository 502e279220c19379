/*
 * Saves a record of thirteen String fields through JpsCenterApiClient.notifySave, wrapped in
 * HttpMain's hooks with a progress indicator shown for the call. doInBackgrounds reads params by
 * fixed position and returns the ResultCustom or null. onPostExecutes closes the progress and sets
 * isSuccess. It keeps only a successful response in the field, shows the server msg or a fixed
 * failure text otherwise, and calls the listener on every outcome.
 */
package com.common.jiepanshicenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepanshicenter.apiclient.JpsCenterApiClient;

/**
 * 喊单保存  http请求类
 */
public class HttpNotifySave extends HttpMain {
	/**
	 * Empty until a success replaces it; a failed save leaves the prior value in place.
	 */
	ResultCustom result = new ResultCustom(); 
	
	public HttpNotifySave(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// Indices 0 to 12 must all be Strings, in the order notifySave takes them; passing twelve
		// values throws ArrayIndexOutOfBoundsException.
		String userId = (String) params[0];
		String categoryId =(String) params[1];
		String isPay =(String) params[2];
		String dbillNum =(String) params[3];
		String tradeType =(String) params[4];
		String clearNumber =(String) params[5];
		String notifyId =(String) params[6];
		String entrust =(String) params[7];
		String pt =(String) params[8];
		String profitPt =(String) params[9];
		String lossPt =(String) params[10];
		String remark =(String) params[11];
		String wxFlag =(String) params[12];
		ResultCustom result = null;
		if (appContext != null) {
			try {
				// An AppException is only printed, leaving result null so onPostExecutes reports
				// failure.
				result = JpsCenterApiClient.notifySave(appContext, userId, categoryId, isPay, dbillNum, tradeType, clearNumber, notifyId, entrust, pt, profitPt, lossPt, remark, wxFlag);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public void onPreExecutes() {
		setProgress();
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object obj) {
		closeProgress();
		ResultCustom result = (ResultCustom) obj;
		if (result == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:喊单信息保存失败");
		} else {
			if (result.getSuccess()) {
				isSuccess = true;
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

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
