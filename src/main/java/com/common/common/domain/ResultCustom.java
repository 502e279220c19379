/*
 * Turns JSON reply text into a ResultCustom, with malformed JSON raised as a JSON-type
 * AppException.
 */
package com.common.common.domain;

import com.common.common.app.AppException;
import com.common.common.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只含success、msg的接口返回结果
 */
public class ResultCustom extends CommentResult {

	/**
	 * Returns null for empty input or a missing or null "success".
	 */
	public static ResultCustom parse(String json) throws Exception {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		ResultCustom result = new ResultCustom();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.isNull("success")) {
				return null;
			}
			// getString coerces non-string values, so {"success":true} is stored as "true" and
			// getSuccess then returns true.
			result.setSuccess(jsonObject.getString("success"));
			// msg is optional and stays null when absent.
			if (!jsonObject.isNull("msg")) {
				result.setMsg(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			throw AppException.json(e);
		}
		return result;
	}
}
