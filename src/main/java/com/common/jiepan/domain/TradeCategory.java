/*
 * Holds one trade category's id and name, as read from the "variety" array, plus a selection flag.
 */
package com.common.jiepan.domain;

import com.common.common.domain.ResultCustom;

public class TradeCategory extends ResultCustom {
	private String tradeCategoryId;
	private String tradeCategoryName;
	public String getTradeCategoryId() {
		return tradeCategoryId;
	}
	public void setTradeCategoryId(String tradeCategoryId) {
		this.tradeCategoryId = tradeCategoryId;
	}
	public String getTradeCategoryName() {
		return tradeCategoryName;
	}
	
	public void setTradeCategoryName(String tradeCategoryName) {
		this.tradeCategoryName = tradeCategoryName;
	}
	
	
	/**
	 * Starts false. Gson sets it only if the JSON has an isSelect key. Otherwise setSelect changes
	 * it.
	 */
	private boolean isSelect=false;

	public boolean isSelect() {
		return isSelect;
	}
	
	
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
