/*
 * Wraps UserCenterApiClient.saveSign in the HttpMain task hooks. doInBackgrounds passes the user
 * id from params[0]. onPostExecutes records the outcome in the inherited isSuccess flag, shows a
 * message through appContext on failure and then calls the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

public class HttpQianDao extends HttpMain{
	/**
	 * Starts as an empty ResultCustom and is replaced only by a successful reply, so after a
	 * failure it keeps its earlier value.
	 */
	ResultCustom result = new ResultCustom();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpQianDao(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String user_id = (String)params[0];
		ResultCustom result	= null;
		if(appContext!=null){
			try {
				result = UserCenterApiClient.saveSign(appContext, user_id);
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
			appContext.showHanderMessage("操作失败:签到失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// The listener is called on success and failure alike, after isSuccess is set, and before
		// the superclass hook gets the raw result.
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
