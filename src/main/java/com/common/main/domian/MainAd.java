/*
 * Holds one advert's id, image path and description, and parses an advert-detail reply into it.
 */
package com.common.main.domian;

import com.common.common.app.AppException;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告（slidepic的一条）及广告详情
 */
public class MainAd {

	private String advert_id;// 广告ID
	private String pic_path;// 广告图片地址
	private String des;// 广告描述

	public String getAdvert_id() {
		return advert_id;
	}

	public String getPic_path() {
		return pic_path;
	}

	public String getDes() {
		return des;
	}

	/**
	 * 解析广告详情：空串、无success或success不为true时返回null，否则由Content生成
	 */
	public static MainAd parse(String json) throws Exception {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Any failure reply yields null, not an object carrying msg, so the caller cannot tell
			// a server refusal from an empty body.
			if (jsonObject.isNull("success") || !"true".equals(jsonObject.getString("success"))) {
				return null;
			}
			// Fields are read by Gson from the Content object; a success reply without Content
			// throws JSONException, rethrown below as AppException.json.
			return new Gson().fromJson(jsonObject.getJSONObject("Content").toString(), MainAd.class);
		} catch (JSONException e) {
			throw AppException.json(e);
		}
	}
}
