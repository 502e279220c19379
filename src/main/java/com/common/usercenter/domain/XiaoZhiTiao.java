/*
 * Holds one question-and-answer record and, by extending ResultCustom, also carries a success flag
 * and message. XiaoZhiTiaoList fills these through Gson, which matches JSON keys to these field
 * names, so renaming a field changes which key it reads. Every getter returns its stored value
 * unchanged except the avatar getter.
 */
package com.common.usercenter.domain;

import com.common.common.domain.ResultCustom;

public class XiaoZhiTiao extends ResultCustom{
	private String problemContent;//问题内容
	private String jiepanContert;//解盘内容
	private String jiepanId;
	private String nick;//昵称
	private String headimgurl;//头像地址
	private String problemDate;//提问时间
	private String jiepanDate;//解盘时间
	private String problemType;//问题类型
	private String newId;
	public String getProblemContent() {
		return problemContent;
	}
	public void setProblemContent(String problemContent) {
		this.problemContent = problemContent;
	}
	public String getJiepanContert() {
		return jiepanContert;
	}
	public void setJiepanContert(String jiepanContert) {
		this.jiepanContert = jiepanContert;
	}
	public String getJiepanId() {
		return jiepanId;
	}
	public void setJiepanId(String jiepanId) {
		this.jiepanId = jiepanId;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	/**
	 * Prefixes the stored path with a fixed server base URL on each read. A null path yields the
	 * base followed by the text null, and a value that is already absolute gets prefixed a second
	 * time.
	 */
	public String getHeadimgurl() {
		return "http://203.0.113.10:8080/tpartner-mg/"+headimgurl;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public String getProblemDate() {
		return problemDate;
	}
	public void setProblemDate(String problemDate) {
		this.problemDate = problemDate;
	}
	public String getJiepanDate() {
		return jiepanDate;
	}
	public void setJiepanDate(String jiepanDate) {
		this.jiepanDate = jiepanDate;
	}
	public String getProblemType() {
		return problemType;
	}
	public void setProblemType(String problemType) {
		this.problemType = problemType;
	}
	public String getNewId() {
		return newId;
	}
	public void setNewId(String newId) {
		this.newId = newId;
	}
	
	
}
