/* Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api): a message to share; the app shares
 * text only. */
package com.sina.weibo.sdk.api;

public class WeiboMessage {
	public TextObject mediaObject;
}
