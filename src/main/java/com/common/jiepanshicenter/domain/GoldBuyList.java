/*
 * Turns a server JSON reply into a GoldBuyList. The success flag and message go onto the inherited
 * result fields, and on success Gson maps the array at data.result into GoldBuy records. Empty
 * input or a reply with no success key gives null, and a failed reply gives an object with an
 * empty list. JSON errors become AppException, and any other failure is wrapped in a plain
 * Exception.
 */
package com.common.jiepanshicenter.domain;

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

public class GoldBuyList extends CommentResult {
		private List<GoldBuy> list = new ArrayList<GoldBuy>();
		

		public List<GoldBuy> getList() {
			return list;
		}

		public void setList(List<GoldBuy> list) {
			this.list = list;
		}

		public static GoldBuyList parse(String json) throws Exception {
			System.out.println("GoldBuyList json:"+json);
			GoldBuyList resultList = null;
			if (StringUtils.isEmpty(json)) {
				return resultList;
			} else {
				resultList = new GoldBuyList();
				Gson gson = new Gson();
				try {
					JSONObject jsonObject = new JSONObject(json);
					if(!jsonObject.isNull("success")){
						resultList.setSuccess(jsonObject.getString("success"));
						
						if(!jsonObject.isNull("msg")){
							resultList.setMsg(jsonObject.getString("msg"));
						}
						
						if(resultList.getSuccess()){		
							JSONObject databj = jsonObject.getJSONObject("data");
							// A successful reply with no data object, or with no result array
							// inside it, throws JSONException here, which reaches the caller as
							// AppException.
							JSONArray content = databj.getJSONArray("result");
							resultList.list = gson.fromJson(content.toString(),
									new TypeToken<List<GoldBuy>>() {
									}.getType());
							
						}
					} else {
						resultList = null;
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
