/*
 * Holds one null-safe check for whether a string has no characters.
 */
package com.common.common.utils;

/**
 * 字符串操作工具包
 */
public class StringUtils {

	/** 判断给定字符串是否为空（null或""） */
	public static boolean isEmpty(String input) {
		return input == null || input.length() == 0;
	}
}
