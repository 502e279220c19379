/*
 * Shows short toasts through one static Toast. It is created with the first caller's Context, and
 * later calls only change its text, so a new message replaces the visible one instead of queueing.
 * The errorToast variants show a Message's String obj, or fallback text when that is empty.
 */
package com.common.common.utils;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

public class ShowToast {

	/**
	 * 覆盖toast防止重复显示提示讯息
	 */
	private static Toast mToast = null;
	/**
	 * Toast通用方法
	 * 
	 */
	public static void showToast(CharSequence args, Context context) {
		if (mToast == null) {
			mToast = Toast.makeText(context, args, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(args);
		}

		mToast.show();
	}
	/**
	 * Toast通用方法
	 * 
	 */
	public static void showToast(String msg, Context context) {
		if (mToast == null) {
			mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}

		mToast.show();
	}
	/**
	 * 返回错误消息提示
	 * 
	 * 
	 */
	public static void errorToast(Message msg, Context context) {
		String errorMsg = (String) msg.obj;
		errorMsg = StringUtils.isEmpty(errorMsg) ? "查询失败" : errorMsg;
		ShowToast.showToast(errorMsg, context);
	}

	/**
	 * 返回错误提示消息
	 * 
	 * 
	 * 
	 **/
	public static void errorToast(Message msg,String errorInfo, Context context) {
		String errorMsg = (String) msg.obj;
		errorMsg = StringUtils.isEmpty(errorMsg) ? errorInfo : errorMsg;
		ShowToast.showToast(errorMsg, context);
	}
}
