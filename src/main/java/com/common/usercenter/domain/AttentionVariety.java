/*
 * A TradeCategory whose constructor marks it selected, so a followed category shows as chosen from
 * the start.
 */
package com.common.usercenter.domain;

import com.common.jiepan.domain.TradeCategory;

/**
 * 用户关注的品种：列表只含已关注的品种，故初始为选中
 */
public class AttentionVariety extends TradeCategory {

	public AttentionVariety() {
		setSelect(true);
	}
}
