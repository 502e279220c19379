/*
 * Code-exchange result: every Refresh_token field plus unionid, all filled by one Gson parse.
 */
package com.common.jiepanxia.wxapi.domain;

/**
 * 微信通过code获取的access_token：比刷新结果多unionid
 */
public class Access_token extends Refresh_token {
	private String unionid;// 用户在开放平台的唯一标识

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
}
