/*
 * Keeps one shared AsyncImageLoader behind a lazily created singleton and starts an image load for
 * a given ImageView and file path.
 */
package com.common.common.photoselect.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 显示本地图片：先放默认图，再由 AsyncImageLoader 在后台按比例缩小解码（长边约 300，按路径缓存），
 * 解好时 view 仍对应这张图才换上。
 */
public class ImageManager2 {
	private static ImageManager2 imageManager;
	private AsyncImageLoader asyncImageLoader;

	private ImageManager2(Context context) {
		asyncImageLoader = new AsyncImageLoader(context);
	}

	public static ImageManager2 from(Context context) {
		if (imageManager == null) {
			// Built with the application context, so the long-lived instance keeps no reference to
			// the calling Activity.
			imageManager = new ImageManager2(context.getApplicationContext());
		}
		return imageManager;
	}

	/**
	 * width、height 是显示的大小；AsyncImageLoader 的长边约 300 的采样够这里的列表格子和缩略图用。
	 */
	public void displayImage(ImageView imageView, String path, int defaultRes, int width, int height) {
		imageView.setImageResource(defaultRes);
		// The tag is set before loading, so when a recycled view gets a new path, the earlier
		// request no longer matches and is not shown there.
		imageView.setTag(path);
		asyncImageLoader.loadDrawable(path, new CallbackImpl(imageView));
	}
}
