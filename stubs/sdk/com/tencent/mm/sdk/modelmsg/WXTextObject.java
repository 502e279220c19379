/* Stand-in for the WeChat Open SDK (com.tencent.mm.sdk): a text to share. */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;

	public WXTextObject() {
	}

	public WXTextObject(String text) {
		this.text = text;
	}
}
