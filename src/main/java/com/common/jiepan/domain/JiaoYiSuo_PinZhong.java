package com.common.jiepan.domain;

/**
 * 交易所下的一个品种（exchangeList的一条）
 */
public class JiaoYiSuo_PinZhong {

	private String id;// 品种ID
	private String trade_name;// 品种名称

	public String getId() {
		return id;
	}

	public String getTrade_name() {
		return trade_name;
	}
}
