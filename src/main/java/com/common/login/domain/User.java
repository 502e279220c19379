/*
 * Holds a user's profile and counters and builds one from a server reply of the form success, msg
 * and data. parse reads the envelope with org.json and maps the data object onto fields with Gson.
 * It returns null for an empty body or a missing success key. On a failed result it returns a User
 * carrying only success and msg.
 */
package com.common.login.domain;

import com.common.common.app.AppException;
import com.common.common.domain.CommentResult;
import com.common.common.utils.StringUtils;
import com.common.jiepanshicenter.domain.Trade;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 * 
 */
public class User extends CommentResult implements Serializable {

	/**
	 * A fixed id keeps serialized instances readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;// 用户ID
	private String nick;// 昵称";
	private String email;// email";
	private String mphone;// 手机号";
	private String status;// 状态";
	private String msgFlag;// 是否显示未读消息";
	/**
	 * A non-empty value routes WelcomeActivity to MainJiePanShiActivity instead of
	 * MainUserActivity.
	 */
	private String tsuserId;// 是否为接盘侠";
	private String userType;// 用户类型";
	/**
	 * Filled by Gson from the "ulist" array inside data, when present.
	 */
	private List<Trade> ulist;// 用户行业对应";
	private String tradeName;// 所属行业";
	private String openid;// 微信openid";
	private String headimgurl;// 微信用户头像";
	private String dbillTotal;// 未读代办账单数量";
	private String goldTotal;// 用户当前橙子数量";
	private String androidChannelId;// 百度推送通道id";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMphone() {
		return mphone;
	}

	public void setMphone(String mphone) {
		this.mphone = mphone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public List<Trade> getUlist() {
		return ulist;
	}

	public void setUlist(List<Trade> ulist) {
		this.ulist = ulist;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	/**
	 * Normalizes null or "" to "0" and stores it, so the field itself changes on the first read;
	 * "12" is returned as is.
	 */
	public String getGoldTotal() {
		if (goldTotal == null) {
			goldTotal = "0";
		}
		if (goldTotal.equals("")) {
			goldTotal = "0";
		}
		return goldTotal;
	}

	public void setGoldTotal(String goldTotal) {
		this.goldTotal = goldTotal;
	}

	/**
	 * Same normalization as getGoldTotal: null or "" becomes and stays "0".
	 */
	public String getDbillTotal() {
		if (dbillTotal == null) {
			dbillTotal = "0";
		}
		if (dbillTotal.equals("")) {
			dbillTotal = "0";
		}
		return dbillTotal;
	}

	public void setDbillTotal(String dbillTotal) {
		this.dbillTotal = dbillTotal;
	}

	public String getTsuserId() {
		return tsuserId;
	}

	public void setTsuserId(String tsuserId) {
		this.tsuserId = tsuserId;
	}

	/**
	 * A null channel id is replaced with "" and stored, so callers always get a non-null value.
	 */
	public String getAndroidChannelId() {
		if (androidChannelId == null) {
			androidChannelId = "";
		}
		return androidChannelId;
	}

	public void setAndroidChannelId(String androidChannelId) {
		this.androidChannelId = androidChannelId;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints the raw JSON, then parses it; callers receive null, a failed User, or a fully
	 * populated User.
	 */
	public static User parse(String json) throws Exception {
		System.out.println("User json:" + json);
		User user = null;
		if (StringUtils.isEmpty(json)) {
			return null;
		} else {
			user = new User();
		}
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// A reply without "success", or with it set to null, yields null rather than a failed
			// User.
			if (!jsonObject.isNull("success")) {
				user.setSuccess(jsonObject.getString("success"));
				if (!jsonObject.isNull("msg")) {
					user.setMsg(jsonObject.getString("msg"));
				}
				if (user.getSuccess()) {
					// getJSONObject throws if data is missing or is not an object; that is
					// rethrown as AppException.json.
					JSONObject userObject = jsonObject.getJSONObject("data");
					// Gson builds a new object, so the success and msg set above are lost and must
					// be copied again below.
					user = gson.fromJson(userObject.toString(),
							User.class);
					user.setSuccess(jsonObject.getString("success"));
					if (!jsonObject.isNull("msg")) {
						user.setMsg(jsonObject.getString("msg"));
					}
				}
			} else {
				return null;
			}

		} catch (JSONException e) {
			// Malformed JSON becomes an AppException, which LoginApiClient passes through
			// unchanged.
			e.printStackTrace();
			throw AppException.json(e);
		} catch (Exception e) {
			// Other errors, such as Gson mapping failures, are wrapped in a plain Exception, which
			// LoginApiClient turns into a network error.
			e.printStackTrace();
			throw new Exception(e);
		}
		return user;
	}

}
