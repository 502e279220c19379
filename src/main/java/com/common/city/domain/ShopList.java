/*
 * Holds the shops of one area, parsed from a response whose Content is a JSON array of shop
 * objects. Gson maps each element straight onto Shop fields, so the shopInfo nesting and separate
 * photopath handling of Shop.parse do not apply here. Empty input or a missing success field
 * returns null, and an unsuccessful response keeps the empty list.
 */
package com.common.city.domain;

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

public class ShopList extends CommentResult {

	/**
	 * Starts empty so an unsuccessful response still gives a non-null list for ShopAdapter.
	 */
	private List<Shop> list = new ArrayList<Shop>();

	public List<Shop> getList() {
		return list;
	}

	public void setList(List<Shop> list) {
		this.list = list;
	}
	public static ShopList parse(String jsonData) throws Exception{
		System.out.println("CityList json:" + jsonData);
		ShopList resultBean = null;
		if (StringUtils.isEmpty(jsonData)) {
			return null;
		} else {
			resultBean = new ShopList();
		}
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (!jsonObject.isNull("success")){
				resultBean.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")){
					resultBean.setMsg(jsonObject.getString("msg"));
				}
			}else{
				return null;
			}
			if (resultBean.getSuccess() == true) {
				// A missing or non-array Content throws JSONException, reported as
				// AppException.json.
				JSONArray dataList = jsonObject.getJSONArray("Content");
				// The TypeToken carries the element type so Gson builds Shop objects rather than
				// generic maps.
				resultBean.list = gson.fromJson(dataList.toString(), new TypeToken<ArrayList<Shop>>(){}.getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		return resultBean;
	}

}
