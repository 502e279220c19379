/*
 * Holds one notice record, filled by Gson from the "result" array in NoticeList.parse. Gson
 * matches JSON keys to these field names, so renaming a field changes which key it reads. Every
 * field is a String. Most members are plain accessors; only getPt, getProfitPt and getLossPt add
 * logic, turning a missing or empty value into "0".
 */
package com.common.handan.domain;

import com.common.common.domain.ResultCustom;

public class Notice extends ResultCustom {

	private String id;
	// 喊单者ID
	private String notifierId;
	// 交易喊单单号
	private String notifyNum;
	// 交易方向
	private String tradeType;
	// 品种代码
	private String categoryCode;
	// 委托
	private String entrust;
	private String createDate;
	/**
	 * Read through getPt rather than directly, since only the getter applies the "0" default.
	 */
	private String pt;
	private String profitPt;
	private String lossPt;
	private String remark;
	private String status;
	private String isSend;
	private String wxFlag;
	private String clearNumber;
	// 喊单序号
	private String notifyId;
	// 是否已实际付款
	private String isPay;
	// 单号标题
	private String dbillTitle;
	// 单号
	private String dbillNum;
	// 头像来源
	private String headimgurl;
	// 主讲人
	private String teacherNick;
	// 喊单类型
	private String notifyType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNotifierId() {
		return notifierId;
	}

	public void setNotifierId(String notifierId) {
		this.notifierId = notifierId;
	}

	public String getNotifyNum() {
		return notifyNum;
	}

	public void setNotifyNum(String notifyNum) {
		this.notifyNum = notifyNum;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getEntrust() {
		return entrust;
	}

	public void setEntrust(String entrust) {
		this.entrust = entrust;
	}

	/**
	 * Normalises in place: a null or empty pt is overwritten with "0" and that value is kept. Code
	 * that reads the field directly, such as Gson, therefore sees "0" only after this getter has
	 * run once.
	 */
	public String getPt() {
		// Null is checked first because calling equals on a null field would throw. The second
		// test then maps "" to "0". A blank string such as " " is not treated as empty and is
		// returned unchanged.
		if (pt == null) {
			pt = "0";
		}
		if (pt.equals("")) {
			pt = "0";
		}
		return pt;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}

	/**
	 * Same rule as getPt: null or "" becomes "0" and is written back. For example, a reply with
	 * "profitPt":"" yields "0" here.
	 */
	public String getProfitPt() {
		if (profitPt == null) {
			profitPt = "0";
		}
		if (profitPt.equals("")) {
			profitPt = "0";
		}
		return profitPt;
	}

	public void setProfitPt(String profitPt) {
		this.profitPt = profitPt;
	}

	/**
	 * Same defaulting as getPt. A missing lossPt key leaves the field null until this getter
	 * stores "0".
	 */
	public String getLossPt() {
		if (lossPt == null) {
			lossPt = "0";
		}
		if (lossPt.equals("")) {
			lossPt = "0";
		}
		return lossPt;
	}

	public void setLossPt(String lossPt) {
		this.lossPt = lossPt;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Declared among the accessors. Its position has no effect, since Gson and the accessors refer
	 * to it by name.
	 */
	private String publishTime;

	public String getIsSend() {
		return isSend;
	}

	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	public String getWxFlag() {
		return wxFlag;
	}

	public void setWxFlag(String wxFlag) {
		this.wxFlag = wxFlag;
	}

	public String getClearNumber() {
		return clearNumber;
	}

	public void setClearNumber(String clearNumber) {
		this.clearNumber = clearNumber;
	}

	public String getNotifyId() {
		return notifyId;
	}

	public void setNotifyId(String notifyId) {
		this.notifyId = notifyId;
	}

	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}

	public String getDbillTitle() {
		return dbillTitle;
	}

	public void setDbillTitle(String dbillTitle) {
		this.dbillTitle = dbillTitle;
	}

	public String getDbillNum() {
		return dbillNum;
	}

	public void setDbillNum(String dbillNum) {
		this.dbillNum = dbillNum;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getTeacherNick() {
		return teacherNick;
	}

	public void setTeacherNick(String teacherNick) {
		this.teacherNick = teacherNick;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

}
