/* Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which is not served by any registry:
 * only the members that the app calls. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
	public String transaction;

	public abstract int getType();

	/** Writes the request into the extras that the WeChat client would receive. */
	public void toBundle(Bundle bundle) {
		bundle.putInt("_wxapi_command_type", getType());
		bundle.putString("_wxapi_basereq_transaction", transaction);
	}
}
