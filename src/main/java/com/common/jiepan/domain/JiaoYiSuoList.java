/*
 * Turns a server reply into a list of JiaoYiSuo categories. An empty body or a reply without a
 * "success" key yields null. When success is false, the result keeps its empty list and only
 * success and msg are set. Otherwise Gson maps the top-level "data" array into the list.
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

public class JiaoYiSuoList extends CommentResult {
	private List<JiaoYiSuo> list = new ArrayList<JiaoYiSuo>();

	public List<JiaoYiSuo> getList() {
		return list;
	}

	public void setList(List<JiaoYiSuo> list) {
		this.list = list;
	}

	public static JiaoYiSuoList parse(String json) throws Exception {
		System.out.println("JiaoYiSuoList json:" + json);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		JiaoYiSuoList resultList = new JiaoYiSuoList();
		Gson gson = new Gson();

		try {
			// A malformed body or a missing "data" array throws JSONException, which is rethrown
			// as AppException.json. Any other exception is wrapped in a plain Exception.
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("success")) {
				resultList.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")) {
					resultList.setMsg(jsonObject.getString("msg"));
				}
				if (resultList.getSuccess()) {

					JSONArray content = jsonObject.getJSONArray("data");
					resultList.list = gson.fromJson(
							content.toString(),
							new TypeToken<List<JiaoYiSuo>>() {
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
