/* Stand-in for the Umeng social share SDK (com.umeng.socialize.media): the screen that the Weibo
 * client returns to after a share. It hands the client's answer to the Weibo SDK and closes. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WBShareCallBackActivity extends Activity implements IWeiboHandler.Response {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handle(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handle(intent);
	}

	private void handle(Intent intent) {
		WeiboShareSDK.createWeiboAPI(this, null).handleWeiboResponse(intent, this);
		finish();
	}

	/** ShareAction sends Weibo shares through the share sheet and has reported them already. */
	@Override
	public void onResponse(BaseResponse baseResp) {
	}
}
