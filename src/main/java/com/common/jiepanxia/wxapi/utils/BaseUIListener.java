/*
 * Default IUiListener that shows a short toast for each of the three outcomes, adding the error
 * message on failure; a subclass overrides whichever outcome needs more.
 */
package com.common.jiepanxia.wxapi.utils;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ接口的回调：提示完成、出错或取消，子类可覆盖
 */
public class BaseUIListener implements IUiListener {

	private Context mContext;

	public BaseUIListener(Context context) {
		mContext = context;
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(mContext, "操作完成", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		// A null errorMessage shows as "null" in the toast.
		Toast.makeText(mContext, "操作失败：" + e.errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(mContext, "操作取消", Toast.LENGTH_SHORT).show();
	}
}
