/*
 * Wraps UserCenterApiClient.exchangeTicket in the HttpMain task hooks. doInBackgrounds passes the
 * user id from params[0] and returns an ExchangeTicket or null. onPostExecutes converts that into
 * the isSuccess flag, an on-screen message on failure and a listener callback, and getResult then
 * exposes the reply.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.ExchangeTicket;

public class HttpExchangeTicket extends HttpMain{
	/**
	 * Starts as an empty ExchangeTicket and is replaced only by a successful reply, so callers
	 * never see a failed reply through getResult.
	 */
	ExchangeTicket result = new ExchangeTicket();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpExchangeTicket(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String user_id = (String)params[0];
		ExchangeTicket result	= null;
		// A null appContext or a caught AppException leaves the result null, which onPostExecutes
		// reports with its fixed failure text.
		if(appContext!=null){
			try {
				result = UserCenterApiClient.exchangeTicket(appContext, user_id);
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
		ExchangeTicket resultCustom = (ExchangeTicket)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:兑换跟单券初始化失败");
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

	public ExchangeTicket getResult() {
		return result;
	}

	public void setResult(ExchangeTicket result) {
		this.result = result;
	}

}
