package com.common.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.common.backend.Backend;
import com.common.testutil.WithBackend;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpUtils.post: fields and the "file" part reach the server as sent.
 */
public class HttpUtilsTest extends WithBackend {

	@Test
	public void multipartFileAndFieldsArrive() throws Exception {
		Map<String, Object> got = new HashMap<>();
		backend.route(Backend.APP + "hall/upload.do", r -> {
			got.put("content", r.param("content"));
			got.put("file", r.files.get("file"));
			return Backend.ok(null);
		});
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
}
