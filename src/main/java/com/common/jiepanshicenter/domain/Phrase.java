/*
 * Read-only pair of a phrase id and its content, exposed only through getters.
 */
package com.common.jiepanshicenter.domain;

/**
 * 发表解盘时可选的常用语
 */
public class Phrase {

	private String id;// 常用语ID
	private String content;// 常用语内容

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}
