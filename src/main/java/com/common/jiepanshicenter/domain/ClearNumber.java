/*
 * Read-only closable order; HanDanAddActivity shows notifyNum and keeps notifyId as the code.
 */
package com.common.jiepanshicenter.domain;

/**
 * 可平仓的喊单（喊单初始化的clearNumber一条）
 */
public class ClearNumber {

	private String notifyId;// 喊单序号
	private String notifyNum;// 交易喊单单号

	public String getNotifyId() {
		return notifyId;
	}

	public String getNotifyNum() {
		return notifyNum;
	}
}
