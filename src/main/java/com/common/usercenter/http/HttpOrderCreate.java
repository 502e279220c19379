/*
 * Wraps UserCenterApiClient.orderCreate in the HttpMain task hooks with a progress indicator.
 * onPreExecutes opens the indicator, and doInBackgrounds sends four String parameters.
 * onPostExecutes closes the indicator first, then sets isSuccess, stores a successful OrderCreate
 * for getResult or shows a failure message, and calls the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.OrderCreate;

public class HttpOrderCreate extends HttpMain{
	OrderCreate result = new OrderCreate();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpOrderCreate(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}
	
	@Override
	public Object doInBackgrounds(Object... params) {
		// params must hold four Strings in the order user_id, order_source_id, order_type,
		// order_num, which are passed to orderCreate in that order. Fewer than four throws
		// ArrayIndexOutOfBoundsException.
		String user_id = (String)params[0];
		String order_source_id = (String)params[1];
		String order_type = (String)params[2];
		String order_num = (String)params[3];
		
		OrderCreate result = null;
		
		if(appContext!=null){
			try {
				result = UserCenterApiClient.orderCreate(appContext, user_id, order_source_id, order_type, order_num);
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
	public void onPostExecutes(Object result) {
		// Closing the indicator first means it closes whether the reply is null, unsuccessful or
		// successful.
		closeProgress();
		OrderCreate resultCustom = (OrderCreate)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败: 购买失败");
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

	public OrderCreate getResult() {
		return result;
	}

	public void setResult(OrderCreate result) {
		this.result = result;
	}

}
