/*
 * Requests a code for the phone in params[0] through RegisterApiClient.huoquyanzhengma as an
 * HttpMain task. The parsed Register comes back from doInBackgrounds, or null when appContext is
 * null or the call throws. onPostExecutes keeps it on success, so getRegister().getRandomNum()
 * gives the statusCode copied by Register.parse_2. Failures show a message, and the listener is
 * notified before the base class runs.
 */
package com.common.register.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.register.apiclient.RegisterApiClient;
import com.common.register.domian.Register;

public class HttpgetYanzhengma extends HttpMain
{

	/**
	 * Empty default, so getRegister and its randomNum of "" are usable before any successful
	 * reply.
	 */
	private Register register = new Register();
	public HttpgetYanzhengma(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) 
	{
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) 
	{
		String telphone=(String) params[0];
		Register results=null;
		try
		{
			if (appContext!=null)
			{
				results=RegisterApiClient.huoquyanzhengma(appContext,telphone);
			}
		} catch (AppException e)
		{
			// A thrown AppException leaves results null, which shows the fixed failure message in
			// onPostExecutes.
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
		Register resultCustom=(Register) result;
		if (resultCustom==null)
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败:获取验证码失败");
		}
		else if (resultCustom.getSuccess())
		{
			this.isSuccess=true;
			// Only a successful Register carries the statusCode in randomNum, so it is stored only
			// here.
			this.register=resultCustom;
		}
		else 
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
		}
		
		// Notified after register and isSuccess are set, before super.onPostExecutes.
		if (this.listeners!=null)
		{
			this.listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	public Register getRegister() {
		return register;
	}

	public void setRegister(Register register) {
		this.register = register;
	}
}
