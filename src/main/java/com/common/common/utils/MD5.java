/*
 * Turns a string into the MD5 digest of its UTF-8 bytes, written as 32 lowercase hex characters.
 */
package com.common.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要：用作缓存文件名
 */
public class MD5 {

	/** 字符串的MD5值（32位小写十六进制） */
	public static String getMD5(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes each signed byte 0 to 255, so a byte of -1 prints as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
