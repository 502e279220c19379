/*
 * Wraps UserCenterApiClient.attentionVariety in the HttpMain task hooks. doInBackgrounds takes no
 * parameters and returns an AttentionVarietyList or null. onPostExecutes turns that into the
 * isSuccess flag, an on-screen message on failure and a listener callback, and getResult then
 * exposes the list.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.AttentionVarietyList;

public class HttpSearchAttentionVarietyList extends HttpMain{
	/**
	 * Starts as an empty AttentionVarietyList, so getResult is not null before a reply. It is
	 * replaced only on success.
	 */
	AttentionVarietyList result = new AttentionVarietyList();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpSearchAttentionVarietyList(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		// Any params passed to the task are ignored, because the client call takes only
		// appContext.
		AttentionVarietyList result	= null;
		if(appContext!=null){
			try {
				result = UserCenterApiClient.attentionVariety(appContext);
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
		AttentionVarietyList resultCustom = (AttentionVarietyList)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询关注品种失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// isSuccess is already set when onFinish runs, so the listener should check it before
		// reading getResult.
		if(listeners!=null){
			listeners.onFinish(this);
		}
		super.onPostExecutes(result);

	}

	public AttentionVarietyList getResult() {
		return result;
	}

	public void setResult(AttentionVarietyList result) {
		this.result = result;
	}

}
