/*
 * Wraps UserCenterApiClient.followJiepan in the HttpMain task hooks with a progress indicator. The
 * indicator opens in onPreExecutes and closes at the start of onPostExecutes. In between,
 * doInBackgrounds sends the id from params[0]. The reply then sets isSuccess, may show a failure
 * message and triggers the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;

public class HttpFollowJiepan extends HttpMain{
	ResultCustom result = new ResultCustom();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpFollowJiepan(Context context, AppContext appContext,
			String userID,OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String jiepanId = (String)params[0];
		ResultCustom result	= null;
		
		if(appContext!=null){
			try {
				result = UserCenterApiClient.followJiepan(appContext, jiepanId);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	@Override
	public void onPreExecutes() {
		// Opens the progress indicator before the superclass hook runs. Its matching closeProgress
		// is the first step of onPostExecutes, so it closes on failure as well.
		setProgress();
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		closeProgress();
		ResultCustom resultCustom = (ResultCustom)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:关注解盘师失败");
		}else{
			if(resultCustom.getSuccess()){
				isSuccess = true;
				this.result = resultCustom;
			}else{
				isSuccess = false;
				// The message concatenates getMsg directly, so a null message shows as the text
				// null.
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
