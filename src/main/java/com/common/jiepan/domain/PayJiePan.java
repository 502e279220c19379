/*
 * Parses a reply whose "data" object holds a content string, using the same success and msg
 * handling as JiePanDingCai. An empty body or a missing "success" yields null. When success is
 * false, content stays null and only success and msg are set.
 */
package com.common.jiepan.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJiePan extends ResultCustom {

	public static ResultCustom parse(String s) throws Exception {
		return parse_2(s);
	}

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public static PayJiePan parse_2(String json) throws Exception {
		System.out.println("PayJiePan json:" + json);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		PayJiePan resultList = new PayJiePan();
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("success")) {
				resultList.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")) {
					resultList.setMsg(jsonObject.getString("msg"));
				}
				if (resultList.getSuccess()) {
					JSONObject userObject = jsonObject.getJSONObject("data");
					// Gson returns a new instance, so success and msg from the outer reply are
					// applied again afterward. Without this step a successful result would lose
					// them.
					resultList = gson.fromJson(userObject.toString(),
							PayJiePan.class);
					resultList.setSuccess(jsonObject.getString("success"));
					if (!jsonObject.isNull("msg")) {
						resultList.setMsg(jsonObject.getString("msg"));
					}
				}
			} else {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		return resultList;
	}
}
