/*
 * Holds one shop service evaluation: the evaluator's phone number, the text and its time, all
 * strings exposed read-only through getters with no setters.
 */
package com.common.main.domian;

/**
 * 店铺服务评价（orderEvaluateList的一条）
 */
public class ShopEval {

	private String mobile_phone;// 评价人手机号
	private String evaluate_content;// 评价内容
	private String evaluate_time;// 评价时间

	public String getMobile_phone() {
		return mobile_phone;
	}

	public String getEvaluate_content() {
		return evaluate_content;
	}

	public String getEvaluate_time() {
		return evaluate_time;
	}
}
