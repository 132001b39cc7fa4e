/*
 * Mutable request holder with a command preset to "MemberService" and three id fields, pid,
 * merchantid and sessionid, each with a plain getter and setter and no default.
 */
package com.elreza.appfactory.dto;

public class RequestMemberServiceDto {

	private String cmd = "MemberService";

	private String pid;
	private String merchantid;
	private String sessionid;

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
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

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
