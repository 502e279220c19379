/*
 * Holds a list of HistoryNews along with the success and message fields inherited from
 * CommentResult. It is built from a JSON response string: parse reads the status fields with
 * org.json and hands the top-level "data" array to Gson for the item list.
 */
package com.common.zixun.domain;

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

public class HistoryNewsList extends CommentResult {
	private List<HistoryNews> list = new ArrayList<HistoryNews>();

	public List<HistoryNews> getList() {
		return list;
	}

	public void setList(List<HistoryNews> list) {
		this.list = list;
	}

	/**
	 * Returns null for empty input and when "success" is absent or JSON null. Otherwise the list
	 * is replaced only when the success flag reads true; in every other case it stays the empty
	 * list it started as.
	 */
	public static HistoryNewsList parse(String json) throws Exception {
		System.out.println("HistoryNewsList json:"+json);
		HistoryNewsList resultList = null;
		if (StringUtils.isEmpty(json)) {
			return null;
		} else {
			resultList = new HistoryNewsList();
			// 使用gson依赖包解析 --多个
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(json);
				if(!jsonObject.isNull("success")){
					resultList.setSuccess(jsonObject.getString("success"));
					if(!jsonObject.isNull("msg")){
						resultList.setMsg(jsonObject.getString("msg"));
					}
					if (resultList.getSuccess()) {
						// The top-level "data" must itself be an array, for example
						// {"success":...,"data":[...]}.
						JSONArray content = jsonObject.getJSONArray("data");
						resultList.list = gson.fromJson(content.toString(),
								new TypeToken<List<HistoryNews>>(){}.getType());
					}
				}else{
					return null;
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				// JSON errors, such as a missing or non-array "data", are rethrown as
				// AppException. Any other failure, including one from Gson, is wrapped in a plain
				// Exception.
				throw AppException.json(e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e);
			}
		}
		return resultList;
	}
}
