/*
 * Parses a JSON reply into a list of Notice objects, with the success flag and message held by
 * CommentResult. It follows the same steps as JiePanShiList.parse, except that the array sits one
 * level deeper, under data.result. An empty or success-less reply yields null. A failed reply
 * yields an object whose list is still the empty starting list.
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

public class NoticeList extends CommentResult {

	private List<Notice> list = new ArrayList<Notice>();

	public List<Notice> getList() {
		return list;
	}

	public void setList(List<Notice> list) {
		this.list = list;
	}

	public static NoticeList parse(String json) throws Exception {
		NoticeList resultList = null;
		// Logs the full raw reply to standard output on every call.
		System.out.println("NoticeList json:" + json);
		if (StringUtils.isEmpty(json)) {
			return resultList;
		} else {
			resultList = new NoticeList();
			Gson gson = new Gson();
			try {
				JSONObject mainResultObj = new JSONObject(json);
				if (!mainResultObj.isNull("success")) {
					resultList.setSuccess(mainResultObj.getString("success"));
					if (!mainResultObj.isNull("msg")) {
						resultList.setMsg(mainResultObj.getString("msg"));
					}
					if (resultList.getSuccess()) {
						// Expects {"data":{"result":[...]}}. If data is an array or result is
						// missing, the JSONException is rethrown as an AppException.
						JSONObject data = mainResultObj.getJSONObject("data");
						JSONArray content = data.getJSONArray("result");
						resultList.list = gson.fromJson(content.toString(),
								new TypeToken<List<Notice>>() {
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
