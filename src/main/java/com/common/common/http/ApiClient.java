/*
 * Holds the broadcast action names the app uses internally and two external-storage directory
 * paths. Each static helper builds an Intent for one action, attaches its extras and sends it
 * through Context.sendBroadcast, so any receiver registered for the matching action string gets
 * it. Every helper except wxLogin and updateJiePanXiaoXi adds "msgTransfer" set to the string
 * "true". Only wxLogin limits delivery to the app's own package.
 */
package com.common.common.http;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

public class ApiClient {
	public static final String BR_MAIN = "BR_MAIN";
	public static final String BR_MAIN_DINGWEI = "BR_MAIN_DINGWEI";
	public static final String BR_BUNDLEBAIDU = "BR_BUNDLEBAIDU";
	public static final String BR_WX_LOGIN = "BR_WX_LOGIN";
	public static final String BR_JIEPANSHI_XIAOZHITIAO = "BR_JIEPANSHI_XIAOZHITIAO";
	public static final String BR_JIEPAN_XIAOXI = "BR_JIEPAN_XIAOXI";
	public static final String BR_JIEPANDASHANG = "BR_JIEPANDASHANG";
	/**
	 * The trailing underscore makes this a separate action, so receivers of BR_JIEPANDASHANG do
	 * not get these broadcasts.
	 */
	public static final String BR_JIEPANDASHANG_ = "BR_JIEPANDASHANG_";
	/** log文件路径 */
	public static final String DIR_LOG= Environment.getExternalStorageDirectory() + "/jiepanxia/log/";
	/** 拍照后存储图片的路径 */
	public static final String DIR_IMAGE_CAMERA = Environment.getExternalStorageDirectory() + "/shoping/cache/";
	
	public static void updateMain(Context appContext) {
		Intent intent = new Intent(BR_MAIN);
		intent.putExtra("msgTransfer", "true");
		appContext.sendBroadcast(intent);
	}
	
	public static void updateMain_Dingwei(Context appContext) {
		Intent intent = new Intent(BR_MAIN_DINGWEI);
		intent.putExtra("msgTransfer", "true");
		appContext.sendBroadcast(intent);
	}
	
	public static void bundlebaidu(Context context, String channelId) {
		Intent intent = new Intent(BR_BUNDLEBAIDU);
		intent.putExtra("msgTransfer", "true");
		intent.putExtra("channelId",channelId);
		context.sendBroadcast(intent);
	}

	public static void wxLogin(Context appContext,String code) {
        Intent intent = new Intent(BR_WX_LOGIN);
        // setPackage limits delivery to receivers inside this app, because the extra carries a
        // login code.
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("code", code);
        appContext.sendBroadcast(intent);
	}
	
	public static void updateJiePanShiXiaoZhiTiao(Context appContext) {
        Intent intent = new Intent(BR_JIEPANSHI_XIAOZHITIAO);
        intent.putExtra("msgTransfer", "true");
        appContext.sendBroadcast(intent);
	}
	
	/**
	 * Sends only the trade id, without the "msgTransfer" flag the other helpers add.
	 */
	public static void updateJiePanXiaoXi(Context appContext, String tradeid) {
        Intent intent = new Intent(BR_JIEPAN_XIAOXI);
        intent.putExtra("tradeid", tradeid);
        appContext.sendBroadcast(intent);
	}

	public static void updateJiePanDaShang(Context appContext,String num) {
        Intent intent = new Intent(BR_JIEPANDASHANG);
        intent.putExtra("msgTransfer", "true");
        intent.putExtra("num",num);
        appContext.sendBroadcast(intent);
	}

	public static void updateJiePanDaShang_(Context appContext,String num) {
        Intent intent = new Intent(BR_JIEPANDASHANG_);
        intent.putExtra("msgTransfer", "true");
        intent.putExtra("num",num);
        appContext.sendBroadcast(intent);
    }
	
}
