/*
 * Parses a reply into a list of JiePan items. An empty body or a missing "success" yields null.
 * When success is false, the list stays empty and only success and msg are set. Otherwise the
 * items come from the "result" array inside the "data" object.
 */
package com.common.jiepan.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiePanList extends CommentResult {
	private List<JiePan> list = new ArrayList<JiePan>();

	public List<JiePan> getList() {
		return list;
	}

	public void setList(List<JiePan> list) {
		this.list = list;
	}

	public static JiePanList parse(String json) throws Exception {
		System.out.println("JiePanList json:" + json);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		JiePanList resultList = new JiePanList();
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("success")) {
				resultList.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")) {
					resultList.setMsg(jsonObject.getString("msg"));
				}
				if (resultList.getSuccess()) {
					// Here "data" is an object that wraps the array. If either "data" or "result"
					// is missing, a JSONException is thrown and rethrown as AppException.json.
					JSONObject data = jsonObject.getJSONObject("data");

					JSONArray result = data.getJSONArray("result");

					resultList.list = gson.fromJson(
							result.toString(),
							new TypeToken<List<JiePan>>() {
							}.getType());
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
