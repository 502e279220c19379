/*
 * Gets one location fix and searches for shops near its latitude and longitude. startLocation
 * saves the isUpdate flag and asks for the fix, onLocationChanged starts an
 * HttpSearchShopByPosition request and passes this object to it, and onFinish calls
 * ApiClient.updateMain_Dingwei only if that search succeeded and the flag is set. Problems
 * starting the fix are shown as toasts through AppContext.showHanderMessage.
 */
package com.common.city;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.common.city.http.HttpSearchShopByPosition;
import com.common.common.app.AppContext;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;

/**
 * 定位：取得手机位置后按经纬度查询附近的店铺，查到后通知主界面（BR_MAIN_DINGWEI）
 */
public class LocationSetting implements LocationListener, OnHttpFinishListener {

	private AppContext appContext;
	/** 定位成功后是否通知主界面 */
	private boolean isUpdate;

	public LocationSetting(AppContext appContext) {
		this.appContext = appContext;
	}

	/**
	 * 开始定位
	 * 
	 * @param isUpdate 查到店铺后是否通知主界面
	 */
	public void startLocation(boolean isUpdate) {
		this.isUpdate = isUpdate;
		LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
		// Empty Criteria with enabledOnly true accepts any enabled provider, so null here means no
		// provider is enabled and no request is made.
		String provider = locationManager.getBestProvider(new Criteria(), true);
		if (provider == null) {
			appContext.showHanderMessage("定位失败:请打开定位服务");
			return;
		}
		try {
			// The fix is delivered on the main looper, so onLocationChanged runs on the UI thread
			// whichever thread called startLocation.
			locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
		} catch (SecurityException e) {
			appContext.showHanderMessage("定位失败:没有定位权限");
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		new HttpSearchShopByPosition(appContext, appContext, "", this).execute(
				String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onFinish(HttpMain http) {
		// isUpdate is read when the search finishes, so calling startLocation again before then
		// changes whether the main screen is notified.
		if (http instanceof HttpSearchShopByPosition) {
			if (http.isSuccess && isUpdate) {
				ApiClient.updateMain_Dingwei(appContext);
			}
		}
	}
}
