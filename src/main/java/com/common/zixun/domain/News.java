/*
 * News item from the news-detail reply: ResultCustom's success flag and message plus id, title,
 * HTML content, publish time, source and cover image path, filled by parse_2.
 */
package com.common.zixun.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯
 */
public class News extends ResultCustom {

	private String id;// 资讯ID
	private String title;// 标题
	private String content;// 内容（HTML）
	private String publishTime;// 发布时间（毫秒数）
	private String source;// 来源
	private String coverImgPath;// 封面图片地址

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public String getSource() {
		return source;
	}

	public String getCoverImgPath() {
		return coverImgPath;
	}

	/**
	 * 空串或无success时返回null；成功时资讯取自data对象
	 */
	public static News parse_2(String json) throws Exception {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		// Starts as an empty News so a failure reply, e.g. success "false" with msg "not found",
		// still returns an object holding just that success and msg.
		News result = new News();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.isNull("success")) {
				return null;
			}
			if ("true".equals(jsonObject.getString("success"))) {
				// A success reply without a data object makes getJSONObject throw, which is
				// rethrown below as AppException.json.
				result = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), News.class);
			}
			// Set after the Gson step so the top-level success and msg override anything read from
			// data.
			result.setSuccess(jsonObject.getString("success"));
			if (!jsonObject.isNull("msg")) {
				result.setMsg(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			throw AppException.json(e);
		}
		return result;
	}
}
