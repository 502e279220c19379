/*
 * Follows the same task shape as the other HttpMain subclasses in this package. doInBackgrounds
 * reads a phone and a code from params[0] and params[1]. onPostExecutes sorts the ResultCustom it
 * receives into the null, success and failure cases, sets isSuccess, shows a message for the
 * failure cases and notifies the listener before the base class runs.
 */
package com.common.register.http;

import android.content.Context;

import com.common.common.app.AppContext;
import com.common.common.domain.ResultCustom;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpWanShanXinXi extends HttpMain
{

	public HttpWanShanXinXi(Context context, AppContext appContext,
			String userID, OnHttpFinishListener listener) {
		super(context, appContext, userID, listener);
	}

	@Override
	public Object doInBackgrounds(Object... params) {
		String telphone=(String) params[0];
		String yanzhengma=(String) params[1];
		ResultCustom results=null;
		if (appContext!=null)
		{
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
			appContext.showHanderMessage("操作失败:注册失败");
		}
		else if (resultCustom.getSuccess())
		{
			// Success shows no message and stores nothing; only isSuccess records it.
			this.isSuccess=true;
		}
		else 
		{
			this.isSuccess=false;
			appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
		}
		
		// The listener runs after isSuccess is set and before super.onPostExecutes.
		if (this.listeners!=null)
		{
			this.listeners.onFinish(this);
		}
		super.onPostExecutes(result);
	}

	

}
