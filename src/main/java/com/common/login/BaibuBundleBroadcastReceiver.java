/*
 * Receives a broadcast carrying a channelId extra and starts HttpBundleBaidu with the stored user
 * id followed by that channel id, registering itself as the completion listener.
 */
package com.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.push.example.HttpBundleBaidu;
import com.common.common.app.AppContext;
import com.common.common.http.HttpMain;
import com.common.common.listener.OnHttpFinishListener;
import com.common.login.utils.CommentUtils;

public class BaibuBundleBroadcastReceiver extends BroadcastReceiver implements OnHttpFinishListener{

	@Override
	public void onReceive(Context context, Intent intent) {
		String baiduChannelId=intent.getStringExtra("channelId");
		String userID = CommentUtils.getUserid(context);
		new HttpBundleBaidu(context, AppContext.getInstance(), userID, this).execute(userID,baiduChannelId);
    }

	/**
	 * Left empty, so the outcome of HttpBundleBaidu is neither checked nor reported.
	 */
	@Override
	public void onFinish(HttpMain http) {
	}
}
