/*
 * Holds one region entry, made up of an id, a display name and a checked flag that ShengAdapter
 * reads, plus the success and message fields inherited from CommentResult. parse reads the
 * response envelope first. When it reports success, parse rebuilds the object from its Content
 * object with Gson and copies success and msg onto the new instance.
 */
package com.common.city.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class City extends CommentResult {

	public static final String LEVEL_SHENG = "2";
	public static final String LEVEL_CITY = "3";
	public static final String LEVEL_QU = "4";

	private String id;
	private boolean cheaked;
	private String territoryName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isCheaked() {
		return cheaked;
	}

	public void setCheaked(boolean cheaked) {
		this.cheaked = cheaked;
	}

	public String getTerritoryName() {
		return territoryName;
	}

	public void setTerritoryName(String territoryName) {
		this.territoryName = territoryName;
	}

	public static City parse(String jsonData) throws Exception{
		System.out.println("City json:" + jsonData);
		City resultBean = null;
		// Empty input returns null rather than an object, so callers must check for null.
		if (StringUtils.isEmpty(jsonData)) {
			return null;
		} else {
			resultBean = new City();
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
				// A response without a success field also yields null.
				return null;
			}
			if (resultBean.getSuccess() == true) {
				JSONObject content = jsonObject.getJSONObject("Content");
				// Gson creates a fresh City from Content, discarding the envelope object, so
				// success and msg read earlier must be set again on it.
				resultBean = gson.fromJson(content.toString(), City.class);
				resultBean.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")){
					resultBean.setMsg(jsonObject.getString("msg"));
				}
			}
		} catch (JSONException e) {
			// JSON errors become AppException.json; any other failure is wrapped in a plain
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
