/*
 * Posts a text/xml body to a URL and returns the raw response bytes, with 20-second connect and
 * read timeouts.
 */
package com.common.jiepanxia.wxapi;

import com.common.common.utils.Utils;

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
			// ISO8859-1 maps each char from 0 to 255 to one byte, so the string is written byte
			// for byte; chars above 255 are replaced, not kept.
			out.write(entity.getBytes("ISO8859-1"));
			out.close();
			// Any status other than 200 returns null without reading the body; exceptions are
			// printed and also return null, so a caller sees only null on failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			byte[] body = Utils.readStream(conn.getInputStream());
			conn.disconnect();
			return body;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
