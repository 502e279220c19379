/*
 * Parses a reply into trade categories plus an optional trade string. An empty body or a missing
 * "success" yields null. When success is false, the list stays empty. Otherwise "data" must be an
 * object containing a "variety" array, which Gson maps into the list, and it may also contain
 * "trade".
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

public class TradeCategoryList extends CommentResult {
	private String trade;
	private List<TradeCategory> list = new ArrayList<TradeCategory>();
	
	public String getTrade() {
		return trade;
	}
	public void setTrade(String trade) {
		this.trade = trade;
	}
	public List<TradeCategory> getList() {
		return list;
	}

	public void setList(List<TradeCategory> list) {
		this.list = list;
	}

	public static TradeCategoryList parse(String json) throws Exception {
		System.out.println("TradeCategoryList json:" + json);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		TradeCategoryList resultList = new TradeCategoryList();
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull("success")) {
				resultList.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")) {
					resultList.setMsg(jsonObject.getString("msg"));
				}
				if (resultList.getSuccess()) {

					JSONObject content = jsonObject.getJSONObject("data");
					// "variety" is required: if it is missing, a JSONException is thrown and
					// turned into AppException.json, and "trade" is never read.
					JSONArray result = content.getJSONArray("variety");
					resultList.list = gson.fromJson(
							result.toString(),
							new TypeToken<List<TradeCategory>>() {
							}.getType());
					// "trade" is optional. If it is absent or null, trade stays null while the
					// list is still filled.
					if (!content.isNull("trade")) {
						resultList.setTrade(content.getString("trade"));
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
