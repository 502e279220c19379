/*
 * Wraps UserCenterApiClient.addUserCategory in the HttpMain task hooks. doInBackgrounds sends the
 * id given as params[0]. onPostExecutes turns the reply into the inherited isSuccess flag, shows
 * an on-screen failure message and calls the listener. After that, getResult exposes a successful
 * reply.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

public class HttpAddUserCategory extends HttpMain{
	/**
	 * Starts as an empty ResultCustom and is replaced only by a successful reply, so getResult
	 * returns this empty object until a call succeeds.
	 */
	ResultCustom result = new ResultCustom();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpAddUserCategory(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String pinzhongId = (String)params[0];
		ResultCustom result	= null;
		// A null appContext and a caught AppException both yield null, which onPostExecutes
		// reports as a failure.
		if(appContext!=null){
			try {
				result = UserCenterApiClient.addUserCategory(appContext, pinzhongId);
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
			appContext.showHanderMessage("操作失败:增加关注品种失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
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
