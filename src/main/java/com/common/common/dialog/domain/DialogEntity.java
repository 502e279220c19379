/*
 * One option of a single-choice list, whose name and code are fixed at construction while the
 * checked flag, starting false, and the optional extra code and name pair can change later; being
 * Serializable, a list of them can travel in an Intent or Bundle.
 */
package com.common.common.dialog.domain;

import java.io.Serializable;

/**
 * 单选对话框的一个选项
 */
public class DialogEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;// 显示名称
	private String code;// 选项值
	private boolean checked;// 是否选中
	private String fushucode;// 附属值（如同步解盘室ID）
	private String fushuname;// 附属名称（如同步解盘室名称）

	public DialogEntity(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getFushucode() {
		return fushucode;
	}

	public void setFushucode(String fushucode) {
		this.fushucode = fushucode;
	}

	public String getFushuname() {
		return fushuname;
	}

	public void setFushuname(String fushuname) {
		this.fushuname = fushuname;
	}
}
