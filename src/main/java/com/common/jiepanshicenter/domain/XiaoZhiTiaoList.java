/*
 * Parses a server JSON reply into a list of XiaoZhiTiao entries taken from the array at
 * data.result, the same shape GoldBuyList reads. Success and msg are copied onto the inherited
 * fields first. Empty input or a missing success key returns null, and a failed reply returns the
 * object with its empty list. Malformed JSON raises AppException, while other errors are wrapped
 * in Exception.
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

public class XiaoZhiTiaoList extends CommentResult {
		private List<XiaoZhiTiao> list = new ArrayList<XiaoZhiTiao>();
		

		public List<XiaoZhiTiao> getList() {
			return list;
		}

		public void setList(List<XiaoZhiTiao> list) {
			this.list = list;
		}

		public static XiaoZhiTiaoList parse(String json) throws Exception {
			System.out.println("XiaoZhiTiaoList json:"+json);
			XiaoZhiTiaoList resultList = null;
			if (StringUtils.isEmpty(json)) {
				return resultList;
			} else {
				resultList = new XiaoZhiTiaoList();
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
							// result must be an array, and anything else, including a JSON null,
							// makes getJSONArray throw JSONException.
							JSONArray content = databj.getJSONArray("result");
							resultList.list = gson.fromJson(content.toString(),
									new TypeToken<List<XiaoZhiTiao>>() {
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
