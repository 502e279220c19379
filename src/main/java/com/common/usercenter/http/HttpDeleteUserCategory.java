/*
 * Wraps UserCenterApiClient.deleteUserCategory in the HttpMain task hooks. doInBackgrounds sends
 * the id taken from params[0]. onPostExecutes records the outcome in isSuccess, stores a
 * successful reply for getResult, shows a failure message otherwise and then calls the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

public class HttpDeleteUserCategory extends HttpMain{
	/**
	 * Starts as an empty ResultCustom and is overwritten only on success, so after a failure it
	 * still holds its previous value.
	 */
	ResultCustom result = new ResultCustom();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpDeleteUserCategory(Context context, AppContext appContext,
			String userID,OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String pinzhongId = (String)params[0];
		ResultCustom result	= null;
		if(appContext!=null){
			try {
				result = UserCenterApiClient.deleteUserCategory(appContext, pinzhongId);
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
		ResultCustom resultCustom = (ResultCustom)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:取消关注品种失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// Runs after isSuccess is set and before the superclass hook. The superclass hook then
		// receives the raw result, even when it is null.
		if(listeners!=null){
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);

	}

	public ResultCustom getResult() {
		return result;
	}

	public void setResult(ResultCustom result) {
		this.result = result;
	}

}
