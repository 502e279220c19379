/*
 * Holds one image path for the large-image viewer; being Serializable, it can travel in an Intent
 * or Bundle.
 */
package com.common.common.potodetail.entity;

import java.io.Serializable;

/**
 * 大图浏览的一张图片
 */
public class PhotoDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imagepath;// 图片地址

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}
}
