/*
 * Loads a local image file, given by its path, into a downscaled bitmap off the main thread and
 * hands it to a callback. Decoded bitmaps are kept in a map of soft references keyed by path, and
 * a cache hit is answered at once. On a miss, a worker thread checks that the file exists and
 * posts it to a Handler; that Handler starts a second thread to decode the file, which then posts
 * the bitmap to an inner Handler that calls the callback. Both Handlers are created inside
 * loadDrawable, so it must be called on a thread with a Looper.
 */
package com.common.common.photoselect.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.common.common.utils.ImageHelper;
import com.common.jiepanxia.R;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncImageLoader {
	private Context context;
	/**
	 * Soft references let the VM clear bitmaps under memory pressure, so a present key may hold a
	 * cleared reference; loadDrawable treats that as a miss.
	 */
	private Map<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

	public AsyncImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Recycles each still-reachable cached bitmap and removes its entry, including bitmaps already
	 * handed to callbacks. Entries whose reference was already cleared stay in the map.
	 */
	public void onDestory() {

		Collection<SoftReference<Bitmap>> c = imageCache.values();
		Iterator<SoftReference<Bitmap>> it = c.iterator();
		while (it.hasNext()) {
			SoftReference<Bitmap> softReference = it.next();
			if (softReference.get() != null) {
				Bitmap bitmap = softReference.get();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				System.gc();
				it.remove();
			}
		}
	}

	/**
	 * Always returns null, and the bitmap arrives only through the callback. If the path does not
	 * exist, the message sent has what -1, which no Handler case handles, so the callback never
	 * runs.
	 */
	public Bitmap loadDrawable(final String imageUrl,
			final ImageCallback callback) {
		// Null, empty strings and the literal text "null" are rejected with no callback at all.
		if (imageUrl == null || imageUrl.equals("") || imageUrl.equals("null")) {
			return null;
		}
		if (imageCache.containsKey(imageUrl)) {
			SoftReference<Bitmap> softReference = imageCache.get(imageUrl);
			if (softReference.get() != null) {
				callback.imageLoaded(softReference.get(), imageUrl);
				return null; // 成功加载到图片
			}
		}

		final Handler doworkHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					File file = (File) msg.obj;
					initLocal(file);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

			private void initLocal(File file) {
				final Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {

						case 0:
							Bitmap bitmap = (Bitmap) msg.obj;
							if ("".equals(bitmap)) {
								callback.imageLoaded(null, imageUrl);
							} else {
								callback.imageLoaded(bitmap, imageUrl);// 显示图片

							}

							break;
						default:
							break;
						}
					}

				};
				new Thread() {
					public void run() {

						if (file != null) {
							Bitmap bitmap = getBitmap(Uri.fromFile(file));
							if (null != bitmap) {
								imageCache.put(imageUrl, new SoftReference<Bitmap>(
										bitmap));
								Message msg = new Message();
								msg.what = 0;
								msg.obj = bitmap;
								handler.sendMessage(msg);
							} else {
								Message msg = new Message();
								msg.what = -1;
								msg.obj = handler.sendMessage(msg);
							}
						}

					}
				}.start();

			}

		};

		new Thread() {
			public void run() {
				File file = new File(imageUrl);
				if (file.exists()) {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = file;
					doworkHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = -1;
					doworkHandler.sendMessage(msg);
				}
			}
		}.start();

		return null;
	}

	/**
	 * Decodes in two passes: the first reads only the bounds, the second decodes at a reduced
	 * sample size. A null Uri returns the default placeholder drawable as a bitmap instead.
	 */
	private Bitmap getBitmap(Uri fromFile) {
		Bitmap bitmap = null;
		if (fromFile != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// 数字越大读出的图片占用的heap越小 不然总是溢出
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(fromFile.getPath(), opts);
			final int width = 300;
			final int height = 300;
			int inSampleSize = 1;
			// Scales by the longer side. For example, 1200x900 gives 1200/300 = 4, so the decode
			// comes out near 300x225. An image under 300 pixels gives 0, which is then raised to
			// 1.
			if (opts.outWidth >= opts.outHeight) {
				inSampleSize = opts.outWidth / width;
			} else {
				inSampleSize = opts.outHeight / height;
			}

			if (inSampleSize < 1) {
				inSampleSize = 1;
			}

			opts.inSampleSize = inSampleSize;
			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(fromFile.getPath(), opts);
		} else {
			return ImageHelper.drawableToBitmap(context.getResources()
					.getDrawable(R.drawable.photoselect_pic_default));
		}
		return bitmap;
	}

	public interface ImageCallback {
		public void imageLoaded(Bitmap bitmap, String imageUrl);
	}

}
