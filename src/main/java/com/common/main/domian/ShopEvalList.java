/*
 * Parses a shop-review response. It reads success and msg, and only when success holds does it map
 * the Content array through Gson into a list of ShopEval. Empty input or a missing success field
 * gives null. A failure flag gives an object with an empty list and only msg set.
 */
package com.common.main.domian;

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

public class ShopEvalList extends CommentResult {

	private List<ShopEval> list = new ArrayList<ShopEval>();

	public List<ShopEval> getList() {
		return list;
	}

	public void setList(List<ShopEval> list) {
		this.list = list;
	}

	public static ShopEvalList parse(String in) throws Exception {

		System.out.println("ShopEvalList json:" + in);

		if (StringUtils.isEmpty(in)) {
			return null;
		}
		ShopEvalList result = new ShopEvalList();
		Gson gson = new Gson();
		try {
			JSONObject json = new JSONObject(in);
			if (!json.isNull("success")) {
				result.setSuccess(json.getString("success"));
				if (!json.isNull("msg")) {
					String msg = json.getString("msg");
					result.setMsg(msg);
				}
				if (result.getSuccess()) {
					// Content must be an array here. If it is absent or not an array, getJSONArray
					// throws JSONException, and the call ends in AppException.json.
					JSONArray jsonArrayShopEvas = json
							.getJSONArray("Content");
					List<ShopEval> jsonList = gson.fromJson(
							jsonArrayShopEvas.toString(),
							new TypeToken<List<ShopEval>>() {
							}.getType());
					result.setList(jsonList);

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
		return result;
	}

}
