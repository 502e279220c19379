/*
 * Turns a WeChat auth JSON reply into an Auth object with Gson, and marks it successful only when
 * errcode is "0".
 */
package com.common.jiepanxia.wxapi.domain;

import com.common.common.app.AppException;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析微信授权接口返回的 JSON。
 */
public class Auth extends WxCommentResult {

	public static Auth parse(String jsonString) throws Exception {

		System.out.println("Auth json:" + jsonString);
		// Returns null for empty input instead of throwing.
		if (StringUtils.isEmpty(jsonString)) {
			return null;
		}

		Auth auth = new Auth();

		Gson gson = new Gson();
		JSONObject jsonObj;
		try {
			// Parsing into a JSONObject first rejects malformed text as a JSONException, which is
			// rethrown as AppException.json. Any other failure is wrapped in a plain Exception.
			jsonObj = new JSONObject(jsonString);
			auth = gson.fromJson(jsonObj.toString(), Auth.class);
			if (null != auth && auth.getErrcode().equals("0")) {
				auth.setSuccess(true);
			} else {
				auth.setSuccess(false);

			}

		} catch (JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}

		return auth;
	}

}
