/*
 * Stateless static helpers for display size, storage, clicks, text and image paths, where only
 * registerDoubleClickListener keeps state, and that state lives inside the listener it installs on
 * one view.
 */
package com.common.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import com.common.common.listener.OnDoubleClickListener;

/**
 * 通用工具：屏幕尺寸、SD卡、双击、文字截取、图片路径
 */
public class CommonUtil {

	/** 两次点击被视为双击的最长间隔（毫秒） */
	private static final int DOUBLE_CLICK_TIME = 300;

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/** 是否有SD卡 */
	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 注册单击、双击监听：间隔内第二次点击为双击，否则延时后为单击 */
	public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener) {
		// A null listener installs nothing, so any click listener already on the view stays.
		if (listener == null) {
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		view.setOnClickListener(new View.OnClickListener() {
			private Runnable pending;

			@Override
			public void onClick(final View v) {
				// Timing example: a click at 0 ms schedules OnSingleClick for 300 ms; a second
				// click at 200 ms cancels it and fires OnDoubleClick instead, while a click at 400
				// ms starts a new single-click wait.
				if (pending != null) {
					handler.removeCallbacks(pending);
					pending = null;
					listener.OnDoubleClick(v);
					return;
				}
				pending = new Runnable() {
					@Override
					public void run() {
						pending = null;
						listener.OnSingleClick(v);
					}
				};
				handler.postDelayed(pending, DOUBLE_CLICK_TIME);
			}
		});
	}

	/** 去掉HTML标签后截取前length个字符，超出部分以"..."结尾 */
	public static String getshortString(String html, int length) {
		if (html == null) {
			return "";
		}
		// Tags are removed before measuring, so "<p>Hello&nbsp;world</p>" with length 5 gives
		// "Hello...".
		String text = html.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ").trim();
		if (text.length() <= length) {
			return text;
		}
		return text.substring(0, length) + "...";
	}

	/** 由图片的Uri得到文件路径 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// file: Uris already hold the path; other Uris are looked up through the content
		// resolver's DATA column, giving null when no row is found.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			return null;
		} finally {
			cursor.close();
		}
	}
}
