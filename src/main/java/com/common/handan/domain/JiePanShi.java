/*
 * Read-only value with an ID and a head image URL; the fields have no setters.
 */
package com.common.handan.domain;

/**
 * 推荐的解盘师（头像条的一项）
 */
public class JiePanShi {

	private String id;// 解盘师ID
	private String headimgUrl;// 头像地址

	public String getId() {
		return id;
	}

	public String getHeadimgUrl() {
		return headimgUrl;
	}
}
