/*
 * Performs a city lookup as a background request built on HttpMain. doInBackgrounds casts the
 * three string parameters, stores the first as type, and asks CityApiClient.searchCity for a
 * CityList. onPostExecutes then sets the inherited isSuccess flag and keeps the list only when it
 * reports success, otherwise showing a failure message. It notifies the listener before the base
 * post-step runs.
 */
package com.common.city.http;

import android.content.Context;

import com.common.city.apiclient.CityApiClient;
import com.common.city.domain.CityList;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

public class HttpSearchCity extends HttpMain {
	/** 返回结果 */
	CityList result = new CityList();
	/** POST_参数1:类型 */
	private String type;

	// 构造函数
	public HttpSearchCity(Context context, AppContext appContext, String userID, OnHttpFinishListener listeners) {
		super(context, appContext, userID, listeners);
	}

	/**
	 * 后台加载提交过程
	 */
	@Override
	public Object doInBackgrounds(Object... params) {
		// 取值操作，POST_参数1:类型
		String territory_level = (String) params[0];
		// POST_参数2:父id
		String province_id = (String) params[1];
		// POST_参数3:业务type
		String bus_type = (String) params[2];
		// 赋值
		type = territory_level;
		// Stays null when appContext is null or the call throws AppException, and onPostExecutes
		// treats that null as a failed query.
		CityList value = null;
		// 调用提交接口
		if (appContext != null) {
			try {
				value = CityApiClient.searchCity(appContext, territory_level,
						province_id, bus_type);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	// 加载前
	@Override
	public void onPreExecutes() {
		super.onPreExecutes();
	}

	@Override
	public void onPostExecutes(Object result) {
		CityList resultCustom = (CityList) result;
		// 返回判断
		if (resultCustom == null) {
			isSuccess = false;
			appContext.showHanderMessage("操作失败:查询城市失败");
		} else {
			if (resultCustom.getSuccess()) {
				isSuccess = true;
				// On any failure, result keeps its earlier value, which is an empty CityList at
				// first.
				this.result = resultCustom;
			} else {
				isSuccess = false;
				appContext.showHanderMessage("操作失败!原因："+resultCustom.getMsg());
			}
		}
		// 如果回调函数不为空，抛个回调类给它
		if (listeners != null)
			listeners.onFinish(this);
		super.onPostExecutes(result);
	}

	public CityList getResult() {
		return result;
	}

	public void setResult(CityList result) {
		this.result = result;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
