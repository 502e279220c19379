/*
 * Wraps UserCenterApiClient.initSign in the HttpMain task hooks. doInBackgrounds passes the user
 * id from params[0] and returns a QianDao or null. onPostExecutes sets isSuccess, keeps a
 * successful reply for getResult, shows a message on failure and calls the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.QianDao;

public class HttpInitQiandao extends HttpMain{
	/**
	 * Starts as an empty QianDao, so getResult is non-null before any reply arrives. Only a
	 * successful reply replaces it.
	 */
	QianDao result = new QianDao();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpInitQiandao(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String user_id = (String)params[0];
		QianDao result	= null;
		// Both a missing appContext and a caught AppException produce null here, and
		// onPostExecutes treats that as failure.
		if(appContext!=null){
			try {
				result = UserCenterApiClient.initSign(appContext, user_id);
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
		QianDao resultCustom = (QianDao)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:初始化签到信息失败");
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

	public QianDao getResult() {
		return result;
	}

	public void setResult(QianDao result) {
		this.result = result;
	}

}
