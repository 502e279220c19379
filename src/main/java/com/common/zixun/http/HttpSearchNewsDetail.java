/*
 * Loads one news article by id through the HttpMain request lifecycle. The background step asks
 * the API client for the detail, and the post step sets isSuccess, shows a message on failure and
 * keeps a successful result before the listener is called.
 */
package com.common.zixun.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.zixun.apiclient.ZiXunApiClient;
import com.common.zixun.domain.News;

public class HttpSearchNewsDetail extends HttpMain {
	/**
	 * Keeps its previous value unless a successful response arrives.
	 */
	News result = new News();
	
	public HttpSearchNewsDetail(Context context,AppContext appContext,String userID,OnHttpFinishListener listeners) {
		super(context,appContext,userID,listeners);
	
	}

	@Override
	public Object doInBackgrounds(Object... param) {
		// param[0] must be the article id as a String.
		String id = (String)param[0];
		News result = null;
		if(appContext != null){
			try {
				// The client is called with null as its first argument; the AppContext check only
				// decides whether the call is made at all.
				result = ZiXunApiClient.showDetail(null,id);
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
		News resultCustom = (News)result;
		// Null comes from a missing AppContext or a logged AppException; a non-null result whose
		// flag is not true shows the server's msg.
		if(resultCustom == null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询资讯文章详情失败");
		}else{
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				this.result = resultCustom;
			} else {
				isSuccess=false;
				appContext.showHanderMessage("操作失败！原因："+resultCustom.getMsg());
			}
		}
		// Notifying the listener before the superclass step means getResult already holds the new
		// article during onFinish.
		if(listeners !=null)
			listeners.onFinish(this);
		super.onPostExecutes(result);
	}

	public News getResult() {
		return result;
	}

	public void setResult(News result) {
		this.result = result;
	}


}
