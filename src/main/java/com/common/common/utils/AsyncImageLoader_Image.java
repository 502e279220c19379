/*
 * Loads images by URL through three tiers. The first is a per-instance map of soft-referenced
 * bitmaps. The second is a disk file under ApiClient.DIR_IMAGE_CAMERA, named from the URL's MD5
 * plus its extension. The third is an HTTP download run on a five-thread pool. A cache miss starts
 * a thread that checks for the disk file and posts the result to a Handler, which submits either a
 * local decode or a download. Results reach the callback through Handlers created in loadDrawable,
 * so it must be called on a Looper thread. A static map, shared by all instances, marks which URLs
 * are currently downloading.
 */
package com.common.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.common.common.http.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncImageLoader_Image {
	private ExecutorService executorService;
	/**
	 * Holds true while a download of that URL runs and false once it has ended. A missing or false
	 * entry lets a PhotosLoader start; a true entry makes it return without downloading or calling
	 * back.
	 */
	private static ConcurrentMap<String, Boolean> isdownloading = new ConcurrentHashMap<String, Boolean>();
	private Context context;
	private Map<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

	public AsyncImageLoader_Image(Context context) {
		this.context = context;
		executorService = Executors.newFixedThreadPool(5);
	}

	/**
	 * shutdown lets running tasks finish, but any later submit from a pending load is rejected by
	 * the pool.
	 */
	public void onDestory() {
		executorService.shutdown();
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

	public Bitmap loadDrawable(final String imageUrl,
			final ImageCallback callback) {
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

		// The disk name keeps the extension of the URL's last path segment: "a/b.png" becomes MD5
		// plus ".png"; a segment without "." adds nothing.
		final String imagename = MD5.getMD5(imageUrl) + extension(imageUrl);

		// A message with what -1 means there is no disk file, so the image is fetched from the
		// network. A message with what 1 carries the existing file for a local decode.
		final Handler doworkHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case -1:
					initNet();
					break;
				case 1:
					File file = (File) msg.obj;
					initLocal(file);
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}

			private void initNet() {
				final Handler handler = new Handler() {

					@Override
					public void handleMessage(Message msg) {
						// PhotosLoader sends a message only after a successful download, so
						// msg.obj here is a non-null bitmap.
						callback.imageLoaded((Bitmap) msg.obj, imageUrl);
					}

				};

				executorService.submit(new PhotosLoader(imageUrl, handler));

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

				executorService.submit(new PhotosLoader_local(imageUrl,
						handler, file));

			}

		};

		new Thread() {
			public void run() {
				// Uses the same naming as loadImageFromUrl, so a file written by an earlier
				// download is found here later.
				File file = new File(ApiClient.DIR_IMAGE_CAMERA,imagename);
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
	 * Decodes in two passes and targets about 80 pixels on the longer side. For example, 640x480
	 * gives 640/80 = 8, so the decode comes out near 80x60. Any exception is printed and the
	 * method returns null.
	 */
	private Bitmap getBitmap(Uri fromFile) {
		Bitmap bitmap = null;
		try {
			if (fromFile != null) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// 数字越大读出的图片占用的heap越小 不然总是溢出
				opts.inJustDecodeBounds = true;
				// With inJustDecodeBounds set, this call returns null and only fills in outWidth
				// and outHeight.
				bitmap = BitmapFactory.decodeFile(fromFile.getPath(), opts);
				final int width = 80;
				final int height = 80;
				int inSampleSize = 1;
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
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	class PhotosLoader implements Runnable {
		private String imageUrl;
		private Handler handler;

		PhotosLoader(String imageUrl, Handler handler) {
			this.imageUrl = imageUrl;
			this.handler = handler;
		}

		@Override
		public void run() {
			// putIfAbsent returns null only the first time a URL is seen, so that one task
			// downloads. A concurrent task for the same URL sees true, returns, and its callback
			// never runs.
			if (isdownloading.putIfAbsent(imageUrl, true) == null) {
				Bitmap bitmap = loadImageFromUrl(imageUrl);
				if (null != bitmap) {
					imageCache
							.put(imageUrl, new SoftReference<Bitmap>(bitmap));
					Message message = handler.obtainMessage(0, bitmap);
					handler.sendMessage(message);
				}
				// Resets to false whether or not the download succeeded, so a later request can
				// try again.
				isdownloading.put(imageUrl, false);
			} else if (isdownloading.replace(imageUrl, false, true)) {
				Bitmap bitmap = loadImageFromUrl(imageUrl);
				if (null != bitmap) {
					imageCache
							.put(imageUrl, new SoftReference<Bitmap>(bitmap));
					Message message = handler.obtainMessage(0, bitmap);
					handler.sendMessage(message);

				}
				isdownloading.put(imageUrl, false);
			}
		}

	}



	/**
	 * Sends a GET request and reads the whole body. It decodes the body once to check it is a
	 * valid image, writes it to disk as JPEG at quality 90, and then returns the downscaled copy
	 * read back from disk. It returns null on an IO error, an empty body or undecodable data.
	 */
	protected Bitmap loadImageFromUrl(String imageUrl) {
	
		File cacheDir = new File(ApiClient.DIR_IMAGE_CAMERA);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		String imagename = MD5.getMD5(imageUrl) + extension(imageUrl);
		File file = new File(ApiClient.DIR_IMAGE_CAMERA, imagename);
		InputStream input = null;
		try {
			try {
				HttpGet get = new HttpGet(imageUrl);
				DefaultHttpClient client = new DefaultHttpClient();
				HttpResponse response = client.execute(get);
				input = response.getEntity().getContent();
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return null;

			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			System.out.println("imageUrl===" + imageUrl);

			byte[] data = Utils.readStream(input);
			Bitmap bitmap = null;
			if (data != null && data.length > 0) {
				System.out.println("图片大小===" + data.length);
				// A body that fails to decode leaves bitmap null; nothing is written to the cache.
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap == null) {
					return null;
				}
				// The file keeps the URL's extension but always holds JPEG data; BitmapFactory
				// detects the format from the content, not the name.
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
					fos.flush();
				} finally {
					fos.close();
				}
				bitmap = getBitmap(Uri.fromFile(file));
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return null;
	}

	/** ".png" for ".../b.png?x=1", "" when the URL's last path segment has no "." */
	private static String extension(String imageUrl) {
		String segment = Uri.parse(imageUrl).getLastPathSegment();
		if (segment == null || segment.lastIndexOf(".") < 0) {
			return "";
		}
		return segment.substring(segment.lastIndexOf("."));
	}

	public interface ImageCallback {
		public void imageLoaded(Bitmap bitmap, String imageUrl);
	}

	/**
	 * Decodes an existing disk file, caches the result and sends it with what 0. If the decode
	 * fails, it sends what -1, which the local Handler ignores, so no callback runs.
	 */
	class PhotosLoader_local implements Runnable {
		private String imageUrl;
		private Handler handler;
		private File file;

		PhotosLoader_local(String imageUrl, Handler handler, File file) {
			this.imageUrl = imageUrl;
			this.handler = handler;
			this.file = file;
		}

		@Override
		public void run() {

			if (file != null) {
				Bitmap bitmap = getBitmap(Uri.fromFile(file));
				if (null != bitmap) {
					imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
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

	}
}
