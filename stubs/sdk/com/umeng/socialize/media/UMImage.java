/* Stand-in for the Umeng social share SDK (com.umeng.socialize.media): a picture to share, by its
 * link. The share sheet here carries text only, so the picture is not kept. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	public UMImage(Context context, String url) {
	}
}
