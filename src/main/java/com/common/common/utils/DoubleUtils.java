/*
 * Rounds a double half-up to two decimals as a plain string; converting through String.valueOf
 * first makes 2.675 give "2.68" rather than the "2.67" that its exact binary value would give.
 */
package com.common.common.utils;

import java.math.BigDecimal;

/**
 * 金额格式化
 */
public class DoubleUtils {

	/** 保留两位小数（四舍五入），返回普通的小数字符串 */
	public static String formatDouble5(double value) {
		return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
