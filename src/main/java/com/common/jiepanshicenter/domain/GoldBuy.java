/*
 * Holds one gold-coin spending record, with a nickname, an amount and a record time all kept as
 * strings, and declares three short type codes. GoldBuyList fills lists of it from JSON through
 * Gson, matching keys to field names.
 */
package com.common.jiepanshicenter.domain;

import com.common.common.domain.ResultCustom;

public class GoldBuy extends ResultCustom {
	private String nick;				//昵称
	private String consumptionNum;		//消费黄金币
	private String recordDate;			//记录时间
	/**
	 * The TYPE_ codes are plain string constants, and nothing in this class reads them.
	 */
	public static final String TYPE_喊单 = "hd";
	public static final String TYPE_打赏 = "ds";
	public static final String TYPE_解盘 = "jp";
	
	
	
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getConsumptionNum() {
		return consumptionNum;
	}
	public void setConsumptionNum(String consumptionNum) {
		this.consumptionNum = consumptionNum;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	

	
	
	
	
	
}
