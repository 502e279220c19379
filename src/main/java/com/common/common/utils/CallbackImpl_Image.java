/*
 * Shows a loaded bitmap in the ImageView only while the view's tag still equals that URL, so a
 * view reused for another URL ignores late results.
 */
package com.common.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class CallbackImpl_Image implements AsyncImageLoader_Image.ImageCallback {
	private ImageView imageView;

	public CallbackImpl_Image(ImageView imageView) {
		this.imageView = imageView;

	}

	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		if (imageView.getTag() != null
				&& imageView.getTag().equals(imageUrl)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
