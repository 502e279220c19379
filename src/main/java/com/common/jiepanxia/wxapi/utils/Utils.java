/*
 * Keeps one static ProgressDialog: showing a new one first dismisses the current one, and
 * dismissDialog closes it and drops the reference.
 */
package com.common.jiepanxia.wxapi.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 分享页面用的进度框
 */
public class Utils {

	/**
	 * Shared by all callers, so a show from one page replaces another page's dialog.
	 */
	private static ProgressDialog mProgressDialog;

	/**
	 * 显示进度框（同时只有一个）
	 */
	public static void showProgressDialog(Context context, String title, String message) {
		dismissDialog();
		mProgressDialog = ProgressDialog.show(context, title, message);
	}

	/**
	 * 关闭进度框
	 */
	public static void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so the next show starts fresh.
		mProgressDialog = null;
	}
}
