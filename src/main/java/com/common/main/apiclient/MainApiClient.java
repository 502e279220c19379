/*
 * Home-page requests: each static method builds a form map with its own keys plus initMemId, the
 * stored user id read through CommentUtils, posts it with HttpUtils to Urls.PATH joined with one
 * endpoint constant, and hands the response text to the matching parse method. Errors keep one
 * shape: an AppException passes through untouched and any other exception is wrapped by
 * AppException.network, so callers catch a single type.
 */
package com.common.main.apiclient;

import com.common.city.domain.Shop;
import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.common.http.Urls;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;
import com.common.main.domian.MainAd;
import com.common.main.domian.MainContentList;
import com.common.main.domian.ShopEvalList;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：首页相关接口
 */
public class MainApiClient extends ApiClient {

	/**
	 * 功能描述：广告详情
	 * @param appContext
	 * @param advert_id
	 * @return
	 * @throws AppException
	 */
	public static MainAd searchAddetail(AppContext appContext, String advert_id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("advert_id", advert_id);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = Urls.PATH + Urls.searchAddetail;
		try {
			// MainAd.parse yields null for an empty body or when success is not "true", so callers
			// must handle a null ad.
			return MainAd.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			// Rethrows AppException as is, so JSON errors raised by the parser keep their kind
			// instead of being reported as network failures.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：解盘师信息
	 * @param appContext
	 * @param userID
	 * @return
	 * @throws AppException
	 */
	public static User searchJiePanShi(AppContext appContext, String userID) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userID);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = Urls.PATH + Urls.teacherInfo;
		try {
			// Same request shape as the ad lookup, but the reply is parsed as a User, the type
			// BaseActivity also keeps for the logged-in member.
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：首页内容（广告位等）
	 * @param appContext
	 * @param shop_id
	 * @return
	 * @throws AppException
	 */
	public static MainContentList searchAd(AppContext appContext, String shop_id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// shop_id is sent as given, with no check here.
		params.put("shop_id", shop_id);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = Urls.PATH + Urls.searchAd;
		try {
			return MainContentList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：店铺详情
	 * @param appContext
	 * @param shop_id
	 * @return
	 * @throws AppException
	 */
	public static Shop searchShopdetail(AppContext appContext, String shop_id) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", shop_id);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = Urls.PATH + Urls.searchShopDetail;
		try {
			return Shop.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：店铺服务评价
	 * @param appContext
	 * @param shop_id
	 * @param page
	 * @param count
	 * @return
	 * @throws AppException
	 */
	public static ShopEvalList searchShopEval(AppContext appContext, String shop_id, String page, String count) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", shop_id);
		// page and count go to the server as the caller's strings, with no validation or defaults
		// here.
		params.put("page", page);
		params.put("count", count);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = Urls.PATH + Urls.searchShopEval;
		try {
			return ShopEvalList.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
