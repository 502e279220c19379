/*
 * Builds the uppercase MD5 signature for WeChat Pay request parameters.
 */
package com.common.jiepanxia.wxapi.wxpay;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * 微信支付签名
 */
public class Pay {

	/**
	 * 按参数名排序拼成k=v&（跳过空值和sign），末尾加key=商户密钥，取MD5并转大写
	 */
	public static String createSigns(SortedMap<Object, Object> params, String key)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Object, Object> entry : params.entrySet()) {
			Object v = entry.getValue();
			// Null or empty values and the sign entry are skipped, and the map's ordering gives
			// the key order; {appid=a, body=, nonce=n} with key K signs "appid=a&nonce=n&key=K".
			if (v != null && !"".equals(v.toString()) && !"sign".equals(entry.getKey())) {
				sb.append(entry.getKey()).append('=').append(v).append('&');
			}
		}
		sb.append("key=").append(key);
		byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// b & 0xff drops sign extension and %02X pads to two digits, so the 16 digest bytes
			// give 32 uppercase hex characters.
			hex.append(String.format("%02X", b & 0xff));
		}
		return hex.toString();
	}
}
