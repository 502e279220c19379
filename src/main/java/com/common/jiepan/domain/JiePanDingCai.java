/*
 * Reads a reply that carries flower and brick totals. parse returns parse_2's result typed as
 * ResultCustom. An empty body or a reply without "success" yields null. On success, the fields
 * come from the "data" object.
 */
package com.common.jiepan.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JiePanDingCai extends ResultCustom {

	// "flowerTotal": "鲜花数量",
	// "brickTotal": "砖头数量",

	private String flowerTotal;
	private String brickTotal;

	/**
	 * Same result as parse_2, only the declared type is wider.
	 */
	public static ResultCustom parse(String s) throws Exception {
		return parse_2(s);
	}

	public String getFlowerTotal() {
		return flowerTotal;
	}

	public void setFlowerTotal(String flowerTotal) {
		this.flowerTotal = flowerTotal;
	}

	public String getBrickTotal() {
		return brickTotal;
	}

	public void setBrickTotal(String brickTotal) {
		this.brickTotal = brickTotal;
	}

	public static JiePanDingCai parse_2(String json) throws Exception {
		System.out.println("JiePanDingCai json:" + json);
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		JiePanDingCai resultList = new JiePanDingCai();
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
					// Gson builds a fresh object from "data", which throws away the success and
					// msg set above. Because of that, both are copied again from the outer reply.
					resultList = gson.fromJson(userObject.toString(),
							JiePanDingCai.class);
					resultList.setSuccess(jsonObject.getString("success"));
					if (!jsonObject.isNull("msg")) {
						resultList.setMsg(jsonObject.getString("msg"));
					}
				}
			} else {
				// A missing "success" key gives null rather than a failed result, so callers must
				// check for null first.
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
