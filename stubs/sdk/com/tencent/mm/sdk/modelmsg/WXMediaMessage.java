/* Stand-in for the WeChat Open SDK (com.tencent.mm.sdk): a message to share. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public IMediaObject mediaObject;
	public String title;
	public String description;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public interface IMediaObject {
	}
}
