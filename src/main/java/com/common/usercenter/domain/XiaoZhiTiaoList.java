/*
 * Parses a JSON reply into the inherited success flag and message plus a list of XiaoZhiTiao
 * records. org.json reads the top-level keys, and Gson maps the data.result array only when the
 * reply reports success.
 */
package com.common.usercenter.domain;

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

public class XiaoZhiTiaoList extends CommentResult{
	private List<XiaoZhiTiao> list = new ArrayList<XiaoZhiTiao>();

	public List<XiaoZhiTiao> getList() {
		return this.list;
	}

	public void setList(List<XiaoZhiTiao> list) {
		this.list = list;
	}

	/**
	 * Returns null for empty input or when success is absent or null. An unsuccessful reply keeps
	 * the empty list from the field initializer. A missing data or result raises JSONException,
	 * which is rethrown via AppException.json, and any other failure is wrapped in Exception.
	 */
	public static XiaoZhiTiaoList parse(String json)throws Exception{
		System.out.println("XiaoZhiTiaoList json:"+json);
		XiaoZhiTiaoList result = null;
		if(StringUtils.isEmpty(json)){
			return result;
		}
		result = new XiaoZhiTiaoList();
		Gson gson=new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if(!jsonObject.isNull("success")){
				result.setSuccess(jsonObject.getString("success"));
				if(!jsonObject.isNull("msg")){
					result.setMsg(jsonObject.getString("msg"));
				}
				if(result.getSuccess()){
					
					//返回的数据通过data转一次
					JSONObject json1=jsonObject.getJSONObject("data");
					JSONArray ja = json1.getJSONArray("result");//获取返回的数据
					// The anonymous TypeToken keeps the generic element type, so Gson builds
					// XiaoZhiTiao objects rather than untyped maps.
					result.list = gson.fromJson(ja.toString(), new TypeToken<List<XiaoZhiTiao>>(){}.getType());
					
				}
				
			}else{
				result = null;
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
