/*
 * One chart point: LineChart02View labels the x axis with categoryName and parses syl as the
 * value.
 */
package com.common.jiepanshicenter.domain;

/**
 * 收益率榜的一项（折线图的一个点）
 */
public class Sylcategory {

	private String categoryName;// 名称（横轴）
	private String syl;// 收益率（纵轴，百分数）

	public String getCategoryName() {
		return categoryName;
	}

	public String getSyl() {
		return syl;
	}
}
