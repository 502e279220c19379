/*
 * Application subclass that keeps a static reference to itself, creates and registers the WeChat
 * API object at start-up, and offers a main-thread Handler so code on any thread can show a short
 * toast.
 */
package com.common.common.app;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 全局应用程序类：用于保存和调用全局应用配置及访问网络数据
 */
public class AppContext extends Application {
	/** 微信开放平台的应用ID */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	/** 微信接口（登录、分享） */
	public static IWXAPI api;
	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until onCreate has run.
		instance = this;
		api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
		api.registerApp(WX_APP_ID);
	}

	public static AppContext getInstance() {
		return instance;
	}

	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msgs) {
			Bundle data = msgs.getData();
			String msg = data.getString("msg");
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	};

	/** 在主线程提示消息 */
	public void showHanderMessage(String msg) {
		// The handler is bound to the main looper, so a call from a background thread still shows
		// its toast on the UI thread; the text travels in the message bundle under "msg".
		Message msgs = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("msg", msg);
		msgs.setData(b);
		handler.sendMessage(msgs);
	}
}
