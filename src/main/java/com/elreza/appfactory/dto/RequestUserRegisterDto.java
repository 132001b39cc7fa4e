/*
 * Holds a registration request: username and password, both marked required, and the pid, merchant
 * id and session id. It has the same fields as the login request but a different command.
 */
package com.elreza.appfactory.dto;

/**
 * 注册用户dto
 */
public class RequestUserRegisterDto {

	/**
	 * Defaults to "UserReg"; setCmd can replace it.
	 */
	private String cmd = "UserReg";
	/** 用户名 必填 **/
	private String username;
	/** 密码 必填 **/
	private String password;
	
	
	private String pid;
	private String merchantid;
	private String sessionid;
	
	
	public String getCmd() {
		return cmd;
	}
	public String getUsername() {
		return username;
	}
	public String getPassword() {
		return password;
	}
	
	
	public String getPid() {
		return pid;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getSessionid() {
		return sessionid;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * Stores the password as given. "Required" is only a comment, not a check.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	
	
}
