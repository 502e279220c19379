/*
 * Turns a JSON reply into a list of JiePanShi plus the success flag and message kept by
 * CommentResult. parse reads "success" and "msg" first. Only when the reply reports success does
 * it map the "data" array onto JiePanShi objects with Gson. A failed reply leaves the starting
 * empty list in place.
 */
package com.common.handan.domain;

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

public class JiePanShiList extends CommentResult {

	private List<JiePanShi> list = new ArrayList<JiePanShi>();

	public List<JiePanShi> getList() {
		return list;
	}

	public void setList(List<JiePanShi> list) {
		this.list = list;
	}

	/**
	 * Returns null for empty input, or when "success" is absent or JSON null. A successful reply
	 * with "data":[] gives an empty list.
	 */
	public static JiePanShiList parse(String json) throws Exception {
		JiePanShiList resultList = null;
		System.out.println("JiePanShiList json:" + json);
		if (StringUtils.isEmpty(json)) {
			return resultList;
		} else {
			resultList = new JiePanShiList();
			Gson gson = new Gson();
			try {
				JSONObject mainResultObj = new JSONObject(json);
				if (!mainResultObj.isNull("success")) {
					resultList.setSuccess(mainResultObj.getString("success"));
					if (!mainResultObj.isNull("msg")) {
						resultList.setMsg(mainResultObj.getString("msg"));
					}
					if (resultList.getSuccess()) {
						// If success holds but "data" is missing or not an array, getJSONArray
						// throws JSONException, which surfaces as an AppException.
						JSONArray content = mainResultObj.getJSONArray("data");
						resultList.list = gson.fromJson(
								content.toString(),
								new TypeToken<List<JiePanShi>>() {
								}.getType());
					}
				}else{
					return null;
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
