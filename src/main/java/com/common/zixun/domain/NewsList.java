/*
 * Holds a list of News along with the inherited success and message fields, and is built from a
 * JSON response string. parse reads the status with org.json and hands the nested item array to
 * Gson.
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

public class NewsList extends CommentResult {
	private List<News> list = new ArrayList<News>();

	public List<News> getList() {
		return list;
	}

	public void setList(List<News> list) {
		this.list = list;
	}

	/**
	 * Returns null for empty input and when "success" is absent or JSON null. The list is filled
	 * only when the success flag reads true and otherwise stays empty.
	 */
	public static NewsList parse(String json) throws Exception {
		System.out.println("NewsList json:"+json);
		NewsList resultList = null;
		if (StringUtils.isEmpty(json)) {
			return null;
		} else {
			resultList = new NewsList();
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
						// The items sit one level deeper than in the history response: "data" must
						// be an object whose "result" field is the array, for example
						// {"success":...,"data":{"result":[...]}}.
						JSONArray result = jsonObject.getJSONObject("data").getJSONArray("result");
						resultList.list = gson.fromJson(result.toString(),
								new TypeToken<List<News>>(){}.getType());
					}
				}else{
					return null;
				}
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				// JSON errors are rethrown as AppException, and every other failure is wrapped in
				// a plain Exception.
				throw AppException.json(e);
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e);
			}
		}
		return resultList;
	}
}
