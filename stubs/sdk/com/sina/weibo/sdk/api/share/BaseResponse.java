/* Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share): the Weibo client's answer
 * (errCode 0 sent, 1 cancelled, 2 failed), read from the extras it returns with. */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public class BaseResponse {
	public int errCode;
	public String errMsg;
	public String transaction;

	public void fromBundle(Bundle bundle) {
		errCode = bundle.getInt("_weibo_resp_errcode");
		errMsg = bundle.getString("_weibo_resp_errstr");
		transaction = bundle.getString("_weibo_transaction");
	}
}
