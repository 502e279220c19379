/* Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share): the app's callback. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}
