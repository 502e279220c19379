/*
 * Fetches a page of news of a given type through the HttpMain request lifecycle. The background
 * step calls the API client, and the post step sets isSuccess, shows a message on failure and
 * stores a successful NewsList. It then notifies the listener, so the listener can read getResult.
 */
package com.common.zixun.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.zixun.apiclient.ZiXunApiClient;
import com.common.zixun.domain.NewsList;

public class HttpSearchNewsList extends HttpMain {
	/**
	 * Starts empty and is replaced only when a response reports success.
	 */
	NewsList result = new NewsList();
	
	public HttpSearchNewsList(Context context,AppContext appContext,String userID,OnHttpFinishListener listeners) {
		super(context,appContext,userID,listeners);
	
	}

	@Override
	public Object doInBackgrounds(Object... param) {
		// param must hold three Strings in this order: type, page number, page size.
		String type = (String)param[0];
		String pageNo= (String)param[1];
		String pageSize=(String)param[2];
		NewsList result = null;
		// With no AppContext, or when the client throws an AppException, the result stays null and
		// is later reported as a failure.
		if(appContext != null){
			try {
				result = ZiXunApiClient.newsList(appContext,type,pageNo,pageSize);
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
		NewsList resultCustom = (NewsList)result;
		// Null gets a fixed failure message, while a parsed response whose flag is not true shows
		// its own msg instead.
		if(resultCustom == null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询资讯文章列表失败");
		}else{
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess=false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// The listener is optional; it runs after isSuccess and the result are settled and before
		// the superclass finishes the request.
		if(listeners !=null)
			listeners.onFinish(this);
		super.onPostExecutes(result);
	}

	public NewsList getResult() {
		return result;
	}

	public void setResult(NewsList result) {
		this.result = result;
	}

	
	
}
