/*
 * Base for WeChat reply objects: it holds errcode, errmsg and a computed success flag, and parse
 * turns a JSON string into any subclass.
 */
package com.common.jiepanxia.wxapi.domain;

import com.common.common.app.AppException;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信接口返回结果的公共部分：失败时带errcode、errmsg
 */
public class WxCommentResult {
	private String errcode;
	private String errmsg;
	private boolean success;

	public String getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * 用Gson解析微信接口返回的JSON：空串返回null；没有errcode（或为0）即成功
	 */
	public static <T extends WxCommentResult> T parse(String json, Class<T> type) throws Exception {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		T result;
		try {
			// Building a JSONObject first rejects malformed text with JSONException, which becomes
			// AppException.json; Gson then fills the fields of type T.
			result = new Gson().fromJson(new JSONObject(json).toString(), type);
		} catch (JSONException e) {
			throw AppException.json(e);
		}
		// Overwrites any success value Gson read from the reply: {"errcode":1} gives success
		// false, while a reply without errcode gives true.
		result.setSuccess(StringUtils.isEmpty(result.getErrcode()) || "0".equals(result.getErrcode()));
		return result;
	}
}
