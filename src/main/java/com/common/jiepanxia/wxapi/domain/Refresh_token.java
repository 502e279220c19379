/*
 * Token fields filled by Gson from a token reply, each with a getter and setter; extending
 * WxCommentResult adds errcode, errmsg and success.
 */
package com.common.jiepanxia.wxapi.domain;

/**
 * 微信刷新或续期access_token的结果；savetime为本地保存时间（毫秒）
 */
public class Refresh_token extends WxCommentResult {
	private String access_token;// 接口调用凭证
	/**
	 * Kept as a String: with savetime t, expires_in "7200" would give an expiry of t + 7 200 000
	 * ms once both values are parsed.
	 */
	private String expires_in;// 凭证超时时间（秒）
	private String refresh_token;// 用于刷新access_token
	private String openid;// 授权用户唯一标识
	private String scope;// 用户授权的作用域
	private String savetime;// 保存时间

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSavetime() {
		return savetime;
	}

	public void setSavetime(String savetime) {
		this.savetime = savetime;
	}
}
