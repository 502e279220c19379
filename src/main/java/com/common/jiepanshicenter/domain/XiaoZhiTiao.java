/*
 * Adds one read-only problemId field to the user-centre note type.
 */
package com.common.jiepanshicenter.domain;

/**
 * 解盘师收到的小纸条：用户中心的小纸条加上问题ID
 */
public class XiaoZhiTiao extends com.common.usercenter.domain.XiaoZhiTiao {

	private String problemId;// 问题ID

	public String getProblemId() {
		return problemId;
	}
}
