/*
 * Wraps UserCenterApiClient.selectFollowJiepan in the HttpMain task hooks. doInBackgrounds ignores
 * its params and returns a FollowJiePanList or null. onPostExecutes sets isSuccess, keeps a
 * successful list for getResult, shows a failure message otherwise and notifies the listener.
 */
package com.common.usercenter.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.usercenter.apiclient.UserCenterApiClient;
import com.common.usercenter.domain.FollowJiePanList;

public class HttpSearchFollowJiepanList extends HttpMain{
	/**
	 * Starts as an empty FollowJiePanList and is overwritten only by a successful reply, so a
	 * failed call leaves the previous list in place.
	 */
	FollowJiePanList result = new FollowJiePanList();
	/**
	 * 
	 * @param context 界面对象
	 * @param appContext 应用上下文
	 * @param userID 用户ID
	 * @param listener 回调函数
	 */
	public HttpSearchFollowJiepanList(Context context, AppContext appContext,String userID,OnHttpFinishListener listener) {
		super(context, appContext,userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		FollowJiePanList result	= null;
		// A null appContext or a caught AppException leaves null, which onPostExecutes reports as
		// a failure.
		if(appContext!=null){
			try {
				result = UserCenterApiClient.selectFollowJiepan(appContext);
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
		FollowJiePanList resultCustom = (FollowJiePanList)result;
		if(resultCustom==null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询关注的解盘师失败");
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

	public FollowJiePanList getResult() {
		return result;
	}

	public void setResult(FollowJiePanList result) {
		this.result = result;
	}

}
