/* Stand-in for the QQ Open SDK (com.tencent.connect.share): the keys of a Qzone share's Bundle. */
package com.tencent.connect.share;

public final class QzoneShare {
	public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
	public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
	public static final String SHARE_TO_QQ_TITLE = "title";
	public static final String SHARE_TO_QQ_SUMMARY = "summary";

	private QzoneShare() {
	}
}
