/*
 * Serializable trade with its id and name plus a synced room id and name; HanDanAddActivity turns
 * each into an option showing the name with the id as code.
 */
package com.common.jiepanshicenter.domain;

import java.io.Serializable;

/**
 * 品种（行业）及其同步的解盘室
 */
public class Trade implements Serializable {

	/**
	 * A fixed version keeps serialized instances compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String tradeid;// 品种ID
	private String tradename;// 品种名称
	private String synRoomId;// 同步解盘室ID
	private String synRoomName;// 同步解盘室名称

	public String getTradeid() {
		return tradeid;
	}

	public String getTradename() {
		return tradename;
	}

	public String getSynRoomId() {
		return synRoomId;
	}

	public String getSynRoomName() {
		return synRoomName;
	}
}
