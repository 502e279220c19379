/*
 * Carries one shop's details: name, phone, service range, area, three star ratings, photo paths
 * and other display values, plus the inherited success and message. parse reads the envelope
 * first. On success it builds the shop from Content.shopInfo with Gson, reattaches success and
 * msg, then fills photopath from the separate Content.photopath array. The three rating getters
 * turn a missing or empty value into "0" and store it back, so the field and later reads agree.
 */
package com.common.city.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shop extends CommentResult {
	private String shop_id;
	private String shop_name;
	private String service_phone;
	private String service_range;
	private String shop_header;
	private String area_id;
	private String area_desc;
	private String des_star;
	private String service_star;
	private String send_star;
	/**
	 * Filled by parse from Content.photopath after the shopInfo mapping, so it replaces any
	 * photopath Gson read from shopInfo.
	 */
	private List<String> photopath;
	private String im_username;
	private String carriage_val;
	private String goods_sum;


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

	public String getService_phone() {
		return service_phone;
	}

	public void setService_phone(String service_phone) {
		this.service_phone = service_phone;
	}

	public String getService_range() {
		return service_range;
	}

	public void setService_range(String service_range) {
		this.service_range = service_range;
	}

	public String getShop_header() {
		return shop_header;
	}

	public void setShop_header(String shop_header) {
		this.shop_header = shop_header;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getArea_desc() {
		return area_desc;
	}

	public void setArea_desc(String area_desc) {
		this.area_desc = area_desc;
	}

	/**
	 * The null check must come first, or equals would throw; e.g. a shop parsed without des_star
	 * returns "0" and the field now holds "0".
	 */
	public String getDes_star() {
		if(des_star == null) des_star = "0";
		if(des_star.equals("")) des_star = "0";
		return des_star;
	}

	public void setDes_star(String des_star) {
		this.des_star = des_star;
	}

	/**
	 * Same rule as getDes_star: null or empty becomes "0" and is written back.
	 */
	public String getService_star() {
		if(service_star == null) service_star = "0";
		if(service_star.equals("")) service_star = "0";
		return service_star;
	}

	public void setService_star(String service_star) {
		this.service_star = service_star;
	}

	/**
	 * Same rule again: null or empty becomes "0" and is kept in the field.
	 */
	public String getSend_star() {
		if(send_star == null) send_star = "0";
		if(send_star.equals("")) send_star = "0";
		return send_star;
	}

	public void setSend_star(String send_star) {
		this.send_star = send_star;
	}

	public List<String> getPhotopath() {
		return photopath;
	}

	public void setPhotopath(List<String> photopath) {
		this.photopath = photopath;
	}

	public String getIm_username() {
		return im_username;
	}

	public void setIm_username(String im_username) {
		this.im_username = im_username;
	}

	public String getCarriage_val() {
		return carriage_val;
	}

	public void setCarriage_val(String carriage_val) {
		this.carriage_val = carriage_val;
	}

	public String getGoods_sum() {
		return goods_sum;
	}

	public void setGoods_sum(String goods_sum) {
		this.goods_sum = goods_sum;
	}

	public static Shop parse(String jsonData) throws Exception{
		System.out.println("Shop json:" + jsonData);
		Shop resultBean = null;
		// Empty input returns null, as does a response without success further down.
		if (StringUtils.isEmpty(jsonData)) {
			return null;
		} else {
			resultBean = new Shop();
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
				JSONObject content = jsonObject.getJSONObject("Content");
				// Content must hold both a shopInfo object and a photopath array; a missing one
				// throws JSONException, reported as AppException.json.
				JSONObject shopInfo = content.getJSONObject("shopInfo");
				// Gson returns a new Shop, so success and msg read from the envelope are copied
				// onto it again.
				resultBean = gson.fromJson(shopInfo.toString(), Shop.class);
				resultBean.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")){
					resultBean.setMsg(jsonObject.getString("msg"));
				}
				JSONArray photoArray = content.getJSONArray("photopath");
				// The TypeToken makes Gson produce a list of strings from the JSON array.
				resultBean.photopath = gson.fromJson(photoArray.toString(), new TypeToken<List<String>>(){}.getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			// Non-JSON failures are wrapped in a plain Exception after the stack trace is printed.
			e.printStackTrace();
			throw new Exception(e);
		}
		return resultBean;
	}

}
