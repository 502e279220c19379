/*
 * Result of creating an order: ResultCustom's success flag and message plus the order id, order
 * number and amount, all strings, read from a JSON reply by parse_2.
 */
package com.common.usercenter.domain;

import com.common.common.app.AppException;
import com.common.common.domain.ResultCustom;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建的订单
 */
public class OrderCreate extends ResultCustom {

	private String orderId;// 订单ID
	private String orderCode;// 订单号
	private String orderSum;// 订单金额

	public String getOrderId() {
		return orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public String getOrderSum() {
		return orderSum;
	}

	/**
	 * 空串或无success时返回null；成功时订单取自data对象
	 */
	public static OrderCreate parse_2(String json) throws Exception {
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		OrderCreate result = new OrderCreate();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.isNull("success")) {
				return null;
			}
			// A success reply replaces result with the object Gson builds from data; any other
			// success value keeps the empty OrderCreate, so a failure still comes back non-null
			// with success and msg set.
			if ("true".equals(jsonObject.getString("success"))) {
				result = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), OrderCreate.class);
			}
			// Set after the Gson step so the top-level success overrides whatever data held.
			result.setSuccess(jsonObject.getString("success"));
			if (!jsonObject.isNull("msg")) {
				result.setMsg(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			throw AppException.json(e);
		}
		return result;
	}
}
