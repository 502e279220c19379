/*
 * Saves an analysis message to the server in two steps. doInBackgrounds unpacks fourteen string
 * parameters and passes them to JpsCenterApiClient.analyzeMsgSave. onPostExecutes reads that
 * response, sets isSuccess, shows a failure message when needed, and keeps a successful response
 * in the result field. The registered listener is then notified and can read the response through
 * getResult.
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
 * 保存解盘信息
 */
public class HttpanalyzeMsgSave extends HttpMain {
	/**
	 * Replaced only by a successful response in onPostExecutes or by setResult. Otherwise it keeps
	 * this empty initial object, so getResult does not return null after a failure.
	 */
	ResultCustom result = new ResultCustom();

	public HttpanalyzeMsgSave(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// The caller must pass at least fourteen Strings in exactly this order. Fewer causes an
		// ArrayIndexOutOfBoundsException, and a non-String value causes a ClassCastException.
		String userId = (String) params[0];
		String content = (String) params[1];
		String isPay = (String) params[2];
		String goldNum = (String) params[3];
		String payTitle = (String) params[4];
		String isStick = (String) params[5];
		String wxFlag = (String) params[6];
		String wxMsg = (String) params[7];
		String tardeCategoryId = (String) params[8];
		String isSyn = (String) params[9];
		String synAnalyzeRoomId = (String) params[10];
		String picContent = (String) params[11];
		String isSynchronization = (String) params[12];
		String WZTitle = (String) params[13];

		// This local shadows the field; the field is only assigned later, on the post-execute
		// side.
		ResultCustom result = null;
		if (appContext != null) {
			try {
				result = JpsCenterApiClient
						.analyzeMsgSave(appContext, userId, content, isPay,
								goldNum, payTitle, isStick, wxFlag, wxMsg,
								tardeCategoryId, isSyn, synAnalyzeRoomId,
								picContent, isSynchronization, WZTitle);
			} catch (AppException e) {
				// The AppException is swallowed, so null is returned and onPostExecutes reports it
				// as a failed save.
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
	public void onPostExecutes(Object response) {

		closeProgress();
		ResultCustom resultCustom = (ResultCustom) response;

		// Null means either appContext was null or the API call threw.
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:解盘信息保存失败");
		} else {

			if (resultCustom.getSuccess()) {
				isSuccess = true;
				result = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："
						+ resultCustom.getMsg());
			}
		}

		// Runs after isSuccess and result are set, so the callback sees the final outcome.
		if (listeners != null) {
			listeners.onFinish(this);
		}

		super.onPostExecutes(response);
	}

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
