/*
 * Static calls that form-POST to the login, WeChat-login and heartbeat endpoints and turn each
 * response into a User through User.parse. Each request adds the stored user id as initMemId.
 * AppException is rethrown unchanged, and any other failure is wrapped as a network error.
 */
package com.common.login.apiclient;

import com.common.common.app.AppContext;
import com.common.common.app.AppException;
import com.common.common.http.ApiClient;
import com.common.common.http.HttpUtils;
import com.common.login.domain.User;
import com.common.login.utils.CommentUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginApiClient extends ApiClient {

	/** 登录 */
	public static User login(AppContext appContext, String mobile_phone,
			String password) throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		// The phone number is sent as "code" and the password as "pwd".
		params.put("code", mobile_phone);
		params.put("pwd", password);
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = "http://service.example:9000/tpartner-wx/authen/login.do";
		try {
			// The result is null when the body is empty or has no "success" key.
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		} catch (Exception e) {
			// Parse errors already arrive as AppException.json and keep that type; other failures,
			// including the plain Exception User.parse wraps, are reported as network errors.
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/** 微信登录 */
	public static User loginWx(AppContext appContext, String openid,
			String city, String country, String province, String language,
			String headimgurl, String unionid, String remark, String nickname)
			throws AppException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("openid", openid);
		params.put("city", city);
		params.put("country", country);
		params.put("province", province);
		params.put("language", language);
		params.put("headimgurl", headimgurl);
		params.put("unionid", unionid);
		params.put("remark", remark);
		params.put("nickname", nickname);
		// The user id stored by an earlier login, if any, is sent alongside the WeChat profile.
		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = "http://service.example:9000/tpartner-wx/member/weixinLogin.do";
		try {
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

	/**
	 * Sends only initMemId and parses the reply the same way as login.
	 */
	public static User heart(AppContext appContext) throws AppException {
		Map<String, String> params = new HashMap<String, String>();

		params.put("initMemId", CommentUtils.getUserid(appContext));
		String actionUrl = "http://service.example:9000/tpartner-wx/sys/heart.do";
		try {
			return User.parse(new HttpUtils().httpPost(actionUrl, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}

}
