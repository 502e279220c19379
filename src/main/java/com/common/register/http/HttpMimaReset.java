/*
 * Runs RegisterApiClient.mimareset as an HttpMain task. doInBackgrounds expects params in the
 * order validCode, phone, password, which matches mimareset's argument order, and returns null
 * when appContext is null or the call throws. onPostExecutes turns the reply into isSuccess, shows
 * a message only on failure, keeps the reply on success, and then calls the listener and the base
 * class.
 */
package com.common.register.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.register.apiclient.RegisterApiClient;

public class HttpMimaReset extends HttpMain
{
	/**
	 * Empty by default, so getResults is non-null even when the reset failed.
	 */
	private ResultCustom results=new ResultCustom();
	public HttpMimaReset(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) 
	{
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) 
	{
		String validCode=(String) params[0];
		String telphone=(String) params[1];
		String password=(String) params[2];
		// This local shadows the field of the same name; the field is assigned only in
		// onPostExecutes.
		ResultCustom results=null;
		try
		{
			if (appContext!=null)
			{
				results=RegisterApiClient.mimareset(appContext,validCode,telphone,password);
			}
		} catch (AppException e)
		{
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
			// No message is shown on success; the caller reads the outcome from isSuccess and
			// getResults.
			this.results=(ResultCustom) result;
		}
		else 
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
		}
		
		// The listener is notified before the base class finishes, after isSuccess and results are
		// set.
		if (this.listeners!=null)
		{
			this.listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}
	
	public ResultCustom getResults()
	{
		return results;
	}
	
	public void setResults(ResultCustom results)
	{
		this.results = results;
	}
}
