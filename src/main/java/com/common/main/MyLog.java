/*
 * Forwards debug messages to android.util.Log.d with the given tag, unchanged.
 */
package com.common.main;

import android.util.Log;

/**
 * 日志输出
 */
public class MyLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
