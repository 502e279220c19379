/*
 * Holds a list of City entries parsed from a response whose Content field is a JSON array. parse
 * first copies success and msg, and converts Content with Gson only when success holds, so a
 * failed response keeps an empty list. Empty input or a missing success field returns null.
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

public class CityList extends CommentResult {

	/**
	 * Starts empty so an unsuccessful response still gives a non-null list.
	 */
	private List<City> list = new ArrayList<City>();

	public List<City> getList() {
		return list;
	}

	public void setList(List<City> list) {
		this.list = list;
	}
	public static CityList parse(String jsonData) throws Exception{
		System.out.println("CityList json:" + jsonData);
		CityList resultBean = null;
		if (StringUtils.isEmpty(jsonData)) {
			return null;
		} else {
			resultBean = new CityList();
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
				// getJSONArray throws JSONException when Content is absent or not an array, which
				// surfaces as AppException.json.
				JSONArray dataList = jsonObject.getJSONArray("Content");
				// The TypeToken carries the element type so Gson builds City objects rather than
				// generic maps.
				resultBean.list = gson.fromJson(dataList.toString(), new TypeToken<ArrayList<City>>(){}.getType());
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
