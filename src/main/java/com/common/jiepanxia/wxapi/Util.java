package com.common.jiepanxia.wxapi;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信支付下单的HTTP请求
 */
public class Util {

	/**
	 * POST请求体（ISO8859-1字符串，即原始字节），返回响应内容；失败返回null
	 */
	public static byte[] httpPost(String url, String entity) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml");
			OutputStream out = conn.getOutputStream();
			out.write(entity.getBytes("ISO8859-1"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
			in.close();
			conn.disconnect();
			return bytes.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
