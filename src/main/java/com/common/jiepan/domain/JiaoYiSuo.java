/*
 * Holds one category name with its list of JiaoYiSuo_PinZhong entries, as Gson fills it from an
 * element of the "data" array in JiaoYiSuoList.parse.
 */
package com.common.jiepan.domain;

import com.common.common.domain.ResultCustom;

import java.util.List;

public class JiaoYiSuo extends ResultCustom {
	private String categoryName;
	private List<JiaoYiSuo_PinZhong> exchangeList;
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public List<JiaoYiSuo_PinZhong> getExchangeList() {
		return exchangeList;
	}
	public void setExchangeList(List<JiaoYiSuo_PinZhong> exchangeList) {
		this.exchangeList = exchangeList;
	}
	
}
