/*
 * Callback handed the finished HttpMain, so one listener can serve several requests by checking
 * the request's type.
 */
package com.common.common.listener;

import com.common.common.http.HttpMain;

/**
 * 网络请求结束的回调
 */
public interface OnHttpFinishListener {
	void onFinish(HttpMain http);
}
