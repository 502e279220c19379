/*
 * Static calls to the WeChat sns endpoints: each builds a parameter map, POSTs it with HttpUtils
 * and parses the reply into a typed result. Three calls use WxCommentResult.parse, which returns
 * null for an empty reply and sets success from errcode; auth uses Auth.parse. Failures surface
 * only as AppException: one already thrown passes through unchanged, and anything else is wrapped
 * by AppException.network. userinfo and auth take the access_token and openid that access_token or
 * refresh_token return.
 */
package com.common.jiepanxia.wxapi.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.jiepanxia.wxapi.domain.Access_token;
import com.common.jiepanxia.wxapi.domain.Auth;
import com.common.jiepanxia.wxapi.domain.Refresh_token;
import com.common.jiepanxia.wxapi.domain.UserInfo;
import com.common.jiepanxia.wxapi.domain.WxCommentResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：微信网页授权（sns）接口
 */
public class WxApiClient extends ApiClient {

	private static final String SNS_URL = "http://api.weixin.qq.com/sns";
	/** 微信开放平台的应用密钥 */
	public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

	/**
	 * 功能描述：通过code获取access_token
	 * @param appContext
	 * @param code
	 * @return
	 * @throws AppException
	 */
	public static Access_token access_token(AppContext appContext, String code) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", AppContext.WX_APP_ID);
		// Only the code exchange sends WX_APP_SECRET; refresh_token sends only appid, grant_type
		// and refresh_token.
		params.put("secret", WX_APP_SECRET);
		params.put("code", code);
		params.put("grant_type", "authorization_code");
		String actionUrl = SNS_URL+"/oauth2/access_token";
		try {
			// A null result means the reply was empty, and an error reply still parses, so callers
			// check for null and then isSuccess before reading the token.
			return WxCommentResult.parse(new HttpUtils().httpPost(actionUrl, params), Access_token.class);
		}
		catch (Exception e) {
			// Passing AppException through unchanged keeps the JSON error from parse distinct from
			// the network wrapping below.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：刷新或续期access_token
	 * @param appContext
	 * @param refresh_token
	 * @return
	 * @throws AppException
	 */
	public static Refresh_token refresh_token(AppContext appContext, String refresh_token) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", AppContext.WX_APP_ID);
		params.put("grant_type", "refresh_token");
		params.put("refresh_token", refresh_token);
		String actionUrl = SNS_URL+"/oauth2/refresh_token";
		try {
			return WxCommentResult.parse(new HttpUtils().httpPost(actionUrl, params), Refresh_token.class);
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：检验access_token是否有效
	 * @param appContext
	 * @param access_token
	 * @param openid
	 * @return
	 * @throws AppException
	 */
	public static Auth auth(AppContext appContext, String access_token, String openid) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", access_token);
		params.put("openid", openid);
		String actionUrl = SNS_URL+"/auth";
		try {
			return Auth.parse(new HttpUtils().httpPost(actionUrl, params));
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * 功能描述：获取用户个人信息
	 * @param appContext
	 * @param access_token
	 * @param openid
	 * @return
	 * @throws AppException
	 */
	public static UserInfo userinfo(AppContext appContext, String access_token, String openid) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("access_token", access_token);
		params.put("openid", openid);
		String actionUrl = SNS_URL+"/userinfo";
		try {
			// An error reply yields a UserInfo with isSuccess false rather than an exception.
			return WxCommentResult.parse(new HttpUtils().httpPost(actionUrl, params), UserInfo.class);
		}
		catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
