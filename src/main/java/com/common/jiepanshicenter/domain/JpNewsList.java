/*
 * Parses a server JSON reply into a list of JpNews posts. Success and msg go onto the inherited
 * result fields, and on success Gson maps the data array into the list. Empty input or a missing
 * success key yields null, a failed reply keeps the empty list, and JSON errors surface as
 * AppException.
 */
package com.common.jiepanshicenter.domain;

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

public class JpNewsList extends CommentResult {

	private List<JpNews> list = new ArrayList<JpNews>();

	public List<JpNews> getList() {
		return list;
	}

	public void setList(List<JpNews> list) {
		this.list = list;
	}

	public static JpNewsList parse(String json) throws Exception {
		System.out.println("JpNewsList json:" + json);
		JpNewsList resultList = null;
		if (StringUtils.isEmpty(json)) {
			return resultList;
		} else {
			resultList = new JpNewsList();
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (!jsonObject.isNull("success")) {
					resultList.setSuccess(jsonObject.getString("success"));

					if (!jsonObject.isNull("msg")) {
						resultList.setMsg(jsonObject.getString("msg"));
					}
					
					if (resultList.getSuccess()) {
						// Unlike in GoldBuyList, data here must be the array itself; an object or
						// a missing data key throws JSONException.
						JSONArray content = jsonObject.getJSONArray("data");
						resultList.list = gson.fromJson(content.toString(),
								new TypeToken<List<JpNews>>() {
								}.getType());

					}
				} else {
					resultList = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				throw AppException.json(e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e);
			}
		}
		return resultList;
	}
}
