/*
 * Collects unrelated static helpers that keep no state between calls. They size a ListView so it
 * shows every row, tell whether the app's own process is outside the foreground, count the days in
 * a month, find a non-loopback IPv4 address and read a stream fully into bytes.
 */
package com.common.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 通用工具：列表高度、前后台、日期、IP、流
 */
public class Utils {

	/** 使ScrollView中的ListView显示全部行 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// Each row is built without a recycled view and measured with both specs 0
			// (UNSPECIFIED), so it reports its natural height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: three 50px rows with a 2px divider give 150 + 2*2 = 154,
		// and an empty adapter gives 0.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** 应用是否在后台 */
	public static boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// A null process list is reported as not in the background.
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.processName.equals(context.getPackageName())) {
				// Any importance other than FOREGROUND, such as visible or service, counts as
				// background; if the app's process is not listed the result is false.
				return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	/** 某年某月（1-12）的天数 */
	public static int getMaxDayByYearMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Clearing leaves the day of month at its default of 1, so moving to a shorter month
		// cannot roll over into the next one.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		// Calendar months start at 0, so month 2 becomes 1; in a leap year the result is then 29.
		calendar.set(Calendar.MONTH, month - 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** 本机的IPv4地址 */
	public static String GetIpAddress() throws SocketException {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(ni.getInetAddresses())) {
				// A 4-byte raw address means IPv4, so IPv6 addresses are skipped; the first match
				// in interface order is returned.
				if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
					return address.getHostAddress();
				}
			}
		}
		// Returned when no interface has a non-loopback IPv4 address.
		return "127.0.0.1";
	}

	/** 读出流的全部字节 */
	public static byte[] readStream(InputStream input) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = input.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// The stream is closed here after a full read, so callers must not use it afterwards.
		input.close();
		return out.toByteArray();
	}
}
