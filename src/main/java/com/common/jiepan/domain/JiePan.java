/*
 * Holds one item's fields, which Gson fills by matching JSON keys to the field names, for example
 * for each element of the "result" array read in JiePanList.parse. Counts such as brickTotal,
 * flowerTotal, goldNum and dsNum are kept as strings, so callers must parse them before doing
 * arithmetic. Most members are plain accessors. Only getDsNum changes what it returns.
 */
package com.common.jiepan.domain;

import com.common.common.domain.ResultCustom;

public class JiePan extends ResultCustom {
	private String id;
	private String title;
	private String saying;
	private String content;
	private String author;
	private String publishTime;
	private String status;
	private String brickTotal;

	private String flowerTotal;
	private String goldNum;
	private String roomId;
	private String roomName;
	private String publishDate;
	private String isPay;
	private String payTitle;
	private String dsNum;
	private String headimgUrl;
	private String openAccount;
	private String jiePanId;
	private String contentText;
	/**
	 * Defaults to false. Gson sets fields directly, so it only changes through a matching JSON key
	 * or a setOpen call.
	 */
	private boolean isOpen;
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBrickTotal() {
		return brickTotal;
	}

	public void setBrickTotal(String brickTotal) {
		this.brickTotal = brickTotal;
	}

	public String getFlowerTotal() {
		return flowerTotal;
	}

	public void setFlowerTotal(String flowerTotal) {
		this.flowerTotal = flowerTotal;
	}

	public String getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(String goldNum) {
		this.goldNum = goldNum;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public String getPayTitle() {
		return payTitle;
	}

	public void setPayTitle(String payTitle) {
		this.payTitle = payTitle;
	}

	/**
	 * Replaces null or "" with "0" and stores the replacement in the field, so later reads and
	 * callers that parse the count never see a missing value. For example, a reply without a dsNum
	 * key returns "0".
	 */
	public String getDsNum() {
		if (this.dsNum == null) {
			this.dsNum = "0";
		}
		if (this.dsNum.equals("")) {
			this.dsNum = "0";
		}
		return dsNum;
	}

	public void setDsNum(String dsNum) {
		this.dsNum = dsNum;
	}

	public String getSaying() {
		return saying;
	}

	public void setSaying(String saying) {
		this.saying = saying;
	}

	public String getHeadimgUrl() {
		return headimgUrl;
	}

	public void setHeadimgUrl(String headimgUrl) {
		this.headimgUrl = headimgUrl;
	}

	public String getOpenAccount() {
		return openAccount;
	}

	public void setOpenAccount(String openAccount) {
		this.openAccount = openAccount;
	}

	public String getJiePanId() {
		return jiePanId;
	}

	public void setJiePanId(String jiePanId) {
		this.jiePanId = jiePanId;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

}
