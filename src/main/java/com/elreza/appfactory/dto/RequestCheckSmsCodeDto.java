/*
 * Mutable request holder that pairs a phone number with two codes, verifycode and smscode, plus
 * identifiers, a session id and a flag, under a preset command string. Its accessors copy
 * references in and out without checks.
 */
package com.elreza.appfactory.dto;

public class RequestCheckSmsCodeDto {

	/**
	 * Starts as "ValidateCode"; this is the only field in the class with a default value.
	 */
	private String cmd = "ValidateCode";

	private String pid;
	private String merchantid;
	private String sessionid;
	private String phone;
	private String verifycode;
	private String smscode;
	/**
	 * Unlike the flag in the profile-change request, this one has no default and stays null until
	 * set.
	 */
	private String flag;

	public String getCmd() {
		return cmd;
	}

	public String getFlag() {
		return flag;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getPhone() {
		return phone;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public String getSmscode() {
		return smscode;
	}

	public String getVerifycode() {
		return verifycode;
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

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}

}
