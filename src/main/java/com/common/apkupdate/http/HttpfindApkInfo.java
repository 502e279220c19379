/*
 * Reports the outcome of a version query: onPostExecutes reads a Promotion, sets isSuccess, and
 * keeps it for getPromotion on success or shows its message otherwise.
 */
package com.common.apkupdate.http;

import android.content.Context;

import com.common.apkupdate.domain.Promotion;
import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpfindApkInfo extends HttpMain{

	/**
	 * Starts as an empty Promotion, so getPromotion returns an object rather than null until a
	 * successful result or setPromotion replaces it.
	 */
	private Promotion promotion = new Promotion();
	
	public HttpfindApkInfo(Context context,AppContext appContext,String userID, OnHttpFinishListener listeners) {
		super(context,appContext,userID, listeners);
	}


	@Override
	public Object doInBackgrounds(Object... params) {
		
		return null;
	}

	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		Promotion res = (Promotion)result;
		
		if(res == null){
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询版本信息失败");
		}else{
			if(res.getSuccess()){
				isSuccess = true;
				this.promotion = res;
				// The listener is notified only on success, so a caller waiting on onFinish gets
				// no callback after a failed query.
				if(listeners != null){
					listeners.onFinish(this);
				}
			}else{
				isSuccess = false;
				appContext.showHanderMessage("查询失败!原因："+res.getMsg());
			}
		}
		
		super.onPostExecutes(result);
	}


	public Promotion getPromotion() {
		return promotion;
	}


	public void setPromotion(Promotion promotion) {
		this.promotion = promotion;
	}

}
