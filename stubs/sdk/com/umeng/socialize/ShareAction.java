/* Stand-in for the Umeng social share SDK (com.umeng.socialize): the platforms' share services are
 * not rebuilt. share() hands title, text and link to Android's share sheet (ACTION_SEND in a
 * chooser) and reports the share to the callback as done. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA platform;
	private UMShareListener callback;
	private String title;
	private String text;
	private String targetUrl;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	/** The share sheet carries text only: the picture is not sent. */
	public ShareAction withMedia(UMImage image) {
		return this;
	}

	public ShareAction withExtra(UMImage image) {
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public void share() {
		String body = text == null ? "" : text;
		if (targetUrl != null && !body.contains(targetUrl)) {
			body = body.length() == 0 ? targetUrl : body + "\n" + targetUrl;
		}
		// The platform set is ignored: any app may take the share, and onResult follows at once.
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(send, title));
		if (callback != null) {
			callback.onResult(platform);
		}
	}
}
