/*
 * Mutable request holder for a password change. It carries a fixed command string, identifiers, a
 * session id, and the current and new passwords, each with a plain getter and setter that does no
 * checking or changing.
 */
package com.elreza.appfactory.dto;

public class RequestChangePWDDto {

	/**
	 * Every new instance starts with "UserPasswd" here; setCmd can overwrite it.
	 */
	private String cmd = "UserPasswd";

	private String pid;
	private String merchantid;
	private String sessionid;

	private String password;
	private String newpassword;
	
	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getNewpassword() {
		return newpassword;
	}

	public String getPassword() {
		return password;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setNewpassword(String newpassword) {
		this.newpassword = newpassword;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
