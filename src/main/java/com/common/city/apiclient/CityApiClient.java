/*
 * Static calls that post form parameters to the shop service and turn the response text into
 * domain results: the shop matched to a pair of coordinates, the regions under an area, and the
 * shops of an area. Each builds a parameter map, sends it with HttpUtils.httpPost on the calling
 * thread, and hands the body to the matching parse method. An AppException passes through
 * unchanged, and any other failure is wrapped as a network AppException.
 */
package com.common.city.apiclient;

import com.common.city.domain.CityList;
import com.common.city.domain.ShopByPosition;
import com.common.city.domain.ShopList;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 城市与门店查询接口
 * 
 */
public class CityApiClient extends ApiClient {

	/**
	 * Coordinates are sent as the strings given; the result can be null when parse sees an empty
	 * body or no success field.
	 */
	public static ShopByPosition searchShopByPosition(AppContext appContext, String latitude,String longitude) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		String actionUrl = "http://shop-service.example:9000/tpartner-wx/front/shopController.do?autolocation";
		try {
			return ShopByPosition.parse((new HttpUtils()).httpPost(actionUrl, params));
		} catch (Exception e) {
			// Rethrown unchanged so parse errors such as AppException.json keep their kind instead
			// of being reported as network errors.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}


	public static CityList searchCity(AppContext appContext, String territory_level,String province_id,String bus_type) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("territory_level", territory_level);
		// province_id is sent under the key area_id, the same key searchShop uses.
		params.put("area_id", province_id);
		params.put("bus_type", bus_type);
		String actionUrl = "http://shop-service.example:9000/tpartner-wx/front/shopController.do?proCitySelect";
		try {
			return CityList.parse((new HttpUtils()).httpPost(actionUrl, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}


	/**
	 * Returns a ShopList whose list stays empty when the response does not report success.
	 */
	public static ShopList searchShop(AppContext appContext,String area_id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("area_id", area_id);
		String actionUrl = "http://shop-service.example:9000/tpartner-wx/front/shopController.do?manualSelectShop";
		try {
			return ShopList.parse((new HttpUtils()).httpPost(actionUrl, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

}
