/*
 * Runs RegisterApiClient.bandingMobile as an HttpMain task. doInBackgrounds takes params[0] as the
 * phone and params[1] as the password, and returns the parsed ResultCustom, or null when
 * appContext is null or the call throws. onPostExecutes then sets isSuccess, shows a message
 * through appContext, keeps the result on success and notifies the listener.
 */
package com.common.register.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.register.apiclient.RegisterApiClient;

public class HttpBangDingMobile extends HttpMain
{
	/**
	 * Starts as an empty ResultCustom, so getResult is non-null before a successful reply replaces
	 * it.
	 */
	private ResultCustom result=new ResultCustom();
	public HttpBangDingMobile(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) 
	{
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) 
	{
		String mphone=(String) params[0];
		String password=(String) params[1];
		ResultCustom results=null;
		try
		{
			if (appContext!=null)
			{
				results=RegisterApiClient.bandingMobile(appContext,mphone,password);
			}
		} catch (AppException e)
		{
			// The exception is only printed; the null return makes onPostExecutes show the generic
			// failure message.
			e.printStackTrace();
		}
		return results;
	}

	@Override
	public void onPreExecutes()
	{
		super.onPreExecutes();
	}
	@Override
	public void onPostExecutes(Object result) 
	{
		ResultCustom resultCustom=(ResultCustom) result;
		if (resultCustom==null)
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败:操作失败");
		}
		else if (resultCustom.getSuccess())
		{
			this.isSuccess=true;
			this.result=(ResultCustom) result;
			// On success the server's msg is shown as it is.
			appContext.showHanderMessage(resultCustom.getMsg());
		}
		else 
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
		}
		
		// Runs before super.onPostExecutes, so the listener already sees isSuccess and the stored
		// result.
		if (this.listeners!=null)
		{
			this.listeners.onFinish(this);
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
