/*
 * Checked exception that wraps a cause and tags it as a network or JSON failure; the private
 * constructor means instances come only from network() and json(), so getType always returns
 * TYPE_NETWORK or TYPE_JSON.
 */
package com.common.common.app;

/**
 * 应用程序异常类：用于捕获异常和提示错误信息
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;
	public static final byte TYPE_NETWORK = 0x01;
	public static final byte TYPE_JSON = 0x02;

	private final byte type;

	private AppException(byte type, Exception cause) {
		super(cause);
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public static AppException json(Exception e) {
		return new AppException(TYPE_JSON, e);
	}

	public static AppException network(Exception e) {
		return new AppException(TYPE_NETWORK, e);
	}
}
