/*
 * Holds the id and name of the shop matched to a position, plus the inherited success and message.
 * parse returns null for empty input or a missing success field. On success it rebuilds the object
 * from the Content object with Gson and copies success and msg onto it. When success does not
 * hold, only the envelope values are filled and id and name stay null.
 */
package com.common.city.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopByPosition extends CommentResult {
	private String shop_id;
	private String shop_name;


	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public static ShopByPosition parse(String jsonData) throws Exception{
		System.out.println("ShopByPosition json:" + jsonData);
		ShopByPosition resultBean = null;
		if (StringUtils.isEmpty(jsonData)) {
			return null;
		} else {
			resultBean = new ShopByPosition();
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
			// Content is read only on success; getJSONObject throws JSONException if it is missing
			// or not an object.
			if (resultBean.getSuccess() == true) {
				JSONObject content = jsonObject.getJSONObject("Content");
				// The Gson result replaces the envelope object, which is why success and msg are
				// set again below.
				resultBean = gson.fromJson(content.toString(), ShopByPosition.class);
				resultBean.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")){
					resultBean.setMsg(jsonObject.getString("msg"));
				}
			}
		} catch (JSONException e) {
			// JSON errors become AppException.json; other failures are wrapped in a plain
			// Exception.
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		}
		return resultBean;
	}
}
