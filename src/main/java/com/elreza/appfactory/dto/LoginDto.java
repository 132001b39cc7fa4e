/*
 * Holds the login response: status strings, a session id and a login indicator, all as plain
 * strings with trivial accessors.
 */
package com.elreza.appfactory.dto;

/**
 * 登入函数的数据模型
 */
public class LoginDto {

	private String ret;

	private String cmd;

	private String sessionid;

	/**
	 * Stored as a string rather than a boolean, so callers must compare its text themselves.
	 */
	private String islogin;

	public String getCmd() {
		return this.cmd;
	}

	public String getIslogin() {
		return this.islogin;
	}

	public String getRet() {
		return this.ret;
	}

	public String getSessionid() {
		return this.sessionid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
