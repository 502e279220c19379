/*
 * Points AsyncImageLoader_Image at the picture path on the local test backend and collects each
 * bitmap delivered to the callback in loaded. Native graphics mode makes Bitmap decode the real
 * bytes, so widths can be checked.
 */
package com.common.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.common.backend.Backend;
import com.common.testutil.Wait;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * AsyncImageLoader_Image: pictures from the picture server reach the callback, also from a URL
 * without an extension and after a try that got an error page instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AsyncImageLoader_ImageTest extends WithBackend {
	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty loaded list and
	 * its own loader.
	 */
	private final AsyncImageLoader_Image loader = new AsyncImageLoader_Image(RuntimeEnvironment.getApplication());
	private final List<Bitmap> loaded = new ArrayList<Bitmap>();

	private String picture(String path) {
		// The port is read at call time from the running backend.
		return "http://127.0.0.1:" + backend.port() + Backend.IMAGES + path;
	}

	private void load(String url) {
		loader.loadDrawable(url, (bitmap, imageUrl) -> loaded.add(bitmap));
	}

	@Test
	public void pictureWithoutExtensionLoadsAndNoUrlLoadsNothing() {
		// A null URL delivers nothing, so after the real load exactly one bitmap is expected.
		load(null);
		load(picture("upload/head/7"));
		Wait.until(() -> loaded.size() == 1);
		// A URL with no file extension still decodes. 64 is the width the backend serves for this
		// path.
		assertEquals(64, loaded.get(0).getWidth());
	}

	@Test
	public void pictureThatFailedOnceLoadsWhenServed() {
		String path = Backend.IMAGES + "upload/head/8.png";
		// The route first answers with an HTML error page, and a direct loadImageFromUrl returns
		// null for it. The route is then switched to a real PNG, and the same URL must load, so
		// the earlier failure is not remembered.
		backend.route(path, r -> "<html>502 Bad Gateway</html>");
		assertNull(loader.loadImageFromUrl(picture("upload/head/8.png")));
		backend.route(path, r -> Backend.png(r.path));
		load(picture("upload/head/8.png"));
		Wait.until(() -> loaded.size() == 1);
	}
}
