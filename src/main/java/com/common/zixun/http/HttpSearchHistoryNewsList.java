/*
 * Runs a paged history query through the HttpMain request lifecycle. doInBackgrounds calls the API
 * client with the publish time, page number and page size. onPostExecutes turns the outcome into
 * isSuccess, shows a message on failure and stores the result. Because the listener is called
 * after the result is stored, it can read getResult inside onFinish.
 */
package com.common.zixun.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.jiepan.domain.JiePanList;
import com.common.zixun.apiclient.ZiXunApiClient;

public class HttpSearchHistoryNewsList extends HttpMain {
	/**
	 * Starts as an empty list and is replaced only by a successful response, so a failed call
	 * leaves the earlier value in place.
	 */
	JiePanList result = new JiePanList();
	
	public HttpSearchHistoryNewsList(Context context,AppContext appContext,String userID,OnHttpFinishListener listeners) {
		super(context,appContext,userID,listeners);
	
	}

	@Override
	public Object doInBackgrounds(Object... param) {
		// param must hold three Strings in this order: publish time, page number, page size. Fewer
		// elements or other types throw.
		String publishTime = (String)param[0];
		String pageNo= (String)param[1];
		String pageSize=(String)param[2];
		JiePanList result = null;
		// Without an AppContext no request is made and null is returned, which onPostExecutes
		// reports as a failure.
		if(appContext != null){
			try {
				result = ZiXunApiClient.historyNewsList(appContext,publishTime,pageNo,pageSize);
			} catch (AppException e) {
				// An API error is only logged here; the resulting null becomes a failure message
				// in onPostExecutes.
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
		JiePanList resultCustom = (JiePanList)result;
		// A null result gets a fixed message, while a result whose flag is not true shows the
		// server's msg.
		if(resultCustom == null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询历史解盘消息列表失败");
		}else{
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess=false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		if(listeners !=null)
			listeners.onFinish(this);
		super.onPostExecutes(result);
	}

	public JiePanList getResult() {
		return result;
	}

	public void setResult(JiePanList result) {
		this.result = result;
	}

	
	
}
