/*
 * Wraps UserCenterApiClient.bundmobile in the HttpMain task hooks. doInBackgrounds passes the code
 * given as params[0]. onPostExecutes sets the inherited isSuccess flag and shows a failure message
 * through appContext when the reply is null or unsuccessful. It then notifies the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

public class HttpBundMobile extends HttpMain{
	ResultCustom result = new ResultCustom();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpBundMobile(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params[0] must be a String. An empty array throws ArrayIndexOutOfBoundsException, and
		// any other type throws ClassCastException.
		String mobile_code = (String)params[0];
		ResultCustom result	= null;
		if(appContext!=null){
			try {
				result = UserCenterApiClient.bundmobile(appContext, mobile_code);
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
			appContext.showHanderMessage("操作失败:绑定手机号失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// The listener runs on both outcomes after isSuccess is set, so it must check that flag
		// rather than assume success.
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
