/*
 * Mutable request holder for editing user profile fields. It carries a preset command string,
 * identifiers and a session id, and its getters and setters pass values through unchanged.
 */
package com.elreza.appfactory.dto;

public class RequestChangeUserInfoDto {

	private String cmd = "UserModify";

	private String pid;
	private String merchantid;
	private String sessionid;

	/**
	 * The profile fields start as empty strings rather than null, so a caller that never sets them
	 * still gets non-null values from the getters.
	 */
	private String sex = "";
	private String nickname = "";
	private String birthday = "";
	
	/**
	 * Every new instance starts with "1" here unless setFlag replaces it.
	 */
	private String flag = "1";

	public String getBirthday() {
		return birthday;
	}

	public String getCmd() {
		return cmd;
	}

	public String getFlag() {
		return flag;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public String getSex() {
		return sex;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
