/*
 * Keeps success as raw text; getSuccess is true only for exactly "true", so null or "TRUE" give
 * false.
 */
package com.common.common.domain;

/**
 * 接口返回结果的公共部分：success、msg
 */
public class CommentResult {
	private String success;
	private String msg;

	public boolean getSuccess() {
		return "true".equals(success);
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
