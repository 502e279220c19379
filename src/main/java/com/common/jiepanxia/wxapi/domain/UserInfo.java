/*
 * Profile fields filled by Gson from the userinfo reply, each with a getter and setter; errcode,
 * errmsg and success are inherited from WxCommentResult.
 */
package com.common.jiepanxia.wxapi.domain;

/**
 * 微信用户个人信息
 */
public class UserInfo extends WxCommentResult {
	private String openid;
	private String nickname;// 昵称
	private String sex;// 性别：1男 2女
	private String province;
	private String city;
	private String country;
	private String headimgurl;// 头像地址
	private String unionid;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	/**
	 * Prints all eight own fields, with nulls shown as "null", and leaves out the inherited
	 * errcode, errmsg and success.
	 */
	@Override
	public String toString() {
		return "UserInfo [openid=" + openid + ", nickname=" + nickname + ", sex=" + sex
				+ ", province=" + province + ", city=" + city + ", country=" + country
				+ ", headimgurl=" + headimgurl + ", unionid=" + unionid + "]";
	}
}
