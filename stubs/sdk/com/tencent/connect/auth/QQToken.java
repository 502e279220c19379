/* Stand-in for the QQ Open SDK (com.tencent.connect.auth): the app's QQ token. */
package com.tencent.connect.auth;

public class QQToken {
	private final String appId;

	public QQToken(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
