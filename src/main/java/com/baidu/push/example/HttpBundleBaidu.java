/*
 * Binds a user id to a channel id through MyApiClient.channelBand in doInBackgrounds.
 * onPostExecutes then turns the returned ResultCustom into the isSuccess flag, keeps it for
 * getResult on success, shows a message on failure, and notifies the listener in both cases.
 */
package com.baidu.push.example;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpBundleBaidu extends HttpMain{

	ResultCustom result = new ResultCustom();
	public String channelId;

	public HttpBundleBaidu(Context context,AppContext appContext,String userID, OnHttpFinishListener listeners) {
		super(context,appContext,userID, listeners);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// params must hold the user id at index 0 and the channel id at index 1, both as Strings;
		// fewer elements throw ArrayIndexOutOfBoundsException.
		String userId = (String)params[0];
		channelId = (String)params[1];
		
		ResultCustom res = null;
		// With no appContext, or when channelBand throws AppException, res stays null and
		// onPostExecutes takes the failure branch.
		if(appContext != null){
			try {
				res = MyApiClient.channelBand(userId,channelId);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		ResultCustom res = (ResultCustom)result;
		
		if(res == null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:绑定百度云失败");
		}else{
			if(res.getSuccess()){
				isSuccess = true;
				this.result = res;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败!原因："+res.getMsg());
			}
		}
		
		// The listener is called on success and failure alike, so it has to read isSuccess itself.
		if(listeners != null){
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
