/*
 * Posts a field and a file through HttpUtils.post to the test backend's upload route, captures
 * what the server parsed, and compares it with what was sent. Also checks that ApiClient.wxLogin
 * sends a broadcast limited to this app's package.
 */
package com.common.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.backend.Backend;
import com.common.testutil.WithBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpUtils.post: fields and the "file" part reach the server as sent. ApiClient's WeChat sign-in
 * broadcast goes to this app only.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest extends WithBackend {

	@Test
	public void multipartFileAndFieldsArrive() throws Exception {
		Map<String, Object> got = new HashMap<>();
		// The handler records the server-side values, so the assertions check what arrived, not
		// what was sent.
		backend.route(Backend.APP + "hall/upload.do", r -> {
			got.put("content", r.param("content"));
			got.put("file", r.files.get("file"));
			return Backend.ok(null);
		});
		// Each byte is i*7 truncated to 8 bits (i=37 gives 259, stored as 3). The result is binary
		// content, not text, so any re-encoding of the part breaks the array comparison.
		byte[] bytes = new byte[3000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (i * 7);
		}
		File file = File.createTempFile("pic", ".jpg");
		Files.write(file.toPath(), bytes);
		Map<String, String> params = new HashMap<>();
		params.put("content", "白银今晚看涨");
		Map<String, File> files = new HashMap<>();
		files.put("file", file);

		HttpUtils.post("http://api.example:9000/tpartner-wx/hall/upload.do", params, files);
		assertEquals("白银今晚看涨", got.get("content"));
		assertArrayEquals(bytes, (byte[]) got.get("file"));
	}

	@Test
	public void weChatSignInCodeIsBroadcastToThisAppOnly() {
		Application app = RuntimeEnvironment.getApplication();
		ApiClient.wxLogin(app, "code-1");
		// Reads the first broadcast the shadowed application recorded, which is expected to be the
		// one wxLogin sent.
		Intent sent = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(ApiClient.BR_WX_LOGIN, sent.getAction());
		// Setting the package on the intent means only this app's receivers get the sign-in code.
		assertEquals(app.getPackageName(), sent.getPackage());
	}
}
