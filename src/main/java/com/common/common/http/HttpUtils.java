/*
 * Sends POST requests over HttpURLConnection, either URL-encoded forms or multipart bodies with
 * files, and returns the response body as a UTF-8 string. Both paths share open, which sets
 * 20-second timeouts and adds the session cookie, and read, which stores any new session id and
 * rejects replies other than 200. JSESSIONID is a static field shared by every instance and
 * thread, so a session set by one reply is sent with all later requests.
 */
package com.common.common.http;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.common.common.utils.Utils;

/**
 * HTTP请求：表单POST、带文件的POST，会话Cookie（JSESSIONID）在请求间保持
 */
public class HttpUtils {
	private static final int TIMEOUT = 20000;
	private static final String UTF_8 = "UTF-8";
	/** 会话ID，退出登录时清空 */
	public static String JSESSIONID;

	public HttpUtils() {
	}

	/** 表单POST，返回响应内容 */
	public String httpPost(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Null values are skipped entirely and each key and value is encoded, so name "a b"
			// with value "x&y" becomes "a+b=x%26y"; pair order follows the map's iteration order.
			if (entry.getValue() == null) {
				continue;
			}
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), UTF_8)).append('=')
					.append(URLEncoder.encode(entry.getValue(), UTF_8));
		}
		HttpURLConnection conn = open(url);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes(UTF_8));
		out.close();
		return read(conn);
	}

	/** multipart/form-data POST：普通参数和文件（文件部分以其键名上传） */
	public static String post(String url, Map<String, String> params, Map<String, File> files) throws Exception {
		// The boundary is "----" plus the 32 hex digits of a random UUID, which is unlikely to
		// appear inside the payload.
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		HttpURLConnection conn = open(url);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			// Text values are written as UTF-8 without any escaping; null values are skipped as in
			// httpPost.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(UTF_8));
		}
		if (files != null) {
			for (Map.Entry<String, File> entry : files.entrySet()) {
				File file = entry.getValue();
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(UTF_8));
				// The whole file is read into memory before it is written to the request.
				out.write(Utils.readStream(new FileInputStream(file)));
				out.write("\r\n".getBytes(UTF_8));
			}
		}
		out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
		out.close();
		return read(conn);
	}

	private static HttpURLConnection open(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		if (JSESSIONID != null) {
			conn.setRequestProperty("Cookie", "JSESSIONID=" + JSESSIONID);
		}
		return conn;
	}

	private static String read(HttpURLConnection conn) throws Exception {
		int code = conn.getResponseCode();
		// 头名不区分大小写（如 Set-cookie）
		for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
			// The status-line entry has a null key, and equalsIgnoreCase(null) is false, so it is
			// skipped without an exception.
			if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) {
				continue;
			}
			for (String cookie : header.getValue()) {
				if (cookie.startsWith("JSESSIONID=")) {
					// Only the part before the first ';' is kept, so "JSESSIONID=ab12; Path=/"
					// stores "ab12"; the cookie is taken even when the status is not 200.
					JSESSIONID = cookie.substring("JSESSIONID=".length()).split(";")[0];
				}
			}
		}
		if (code != HttpURLConnection.HTTP_OK) {
			throw new Exception("HTTP " + code + " " + conn.getURL());
		}
		byte[] body = Utils.readStream(conn.getInputStream());
		conn.disconnect();
		return new String(body, UTF_8);
	}
}
