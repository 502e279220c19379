/*
 * Runs RegisterApiClient.wangjimima as an HttpMain task. doInBackgrounds reads phone, password and
 * code from params[0..2], which matches wangjimima's argument order, and returns the parsed User
 * or null. Unlike HttpRegister, the returned User is not saved through UserUtils. onPostExecutes
 * only records the outcome in isSuccess and user, shows a message on failure, and notifies the
 * listener before the base class.
 */
package com.common.register.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.domain.User;
import com.common.register.apiclient.RegisterApiClient;

public class HttpWangjimima extends HttpMain
{
	/** 用户 */
	private User user = new User();
	
	public HttpWangjimima(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) 
	{
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) 
	{
		// The order here differs from HttpRegister, where the code comes before the password, so
		// callers must pass the password as params[1].
		String telphone=(String) params[0];
		String password=(String) params[1];
		String yanzhengma=(String) params[2];
		User results=null;
		try
		{
			if (appContext!=null)
			{
				results=RegisterApiClient.wangjimima(appContext,telphone,password,yanzhengma);
			}
		} catch (AppException e)
		{
			// Printing and returning null turns any AppException into the generic failure branch
			// of onPostExecutes.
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
		User resultCustom=(User) result;
		if (resultCustom==null)
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败:操作失败");
		}
		else if (resultCustom.getSuccess())
		{
			this.isSuccess=true;
			// Replaces the empty default User only on a successful reply; getUser otherwise
			// returns that empty default.
			this.user=resultCustom;
		}
		else 
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
		}
		
		// Runs after isSuccess and user are set, so the listener can read both.
		if (this.listeners!=null)
		{
			this.listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	
	public User getUser() 
	{
		return user;
	}

	public void setUser(User user) 
	{
		this.user = user;
	}
	
}
