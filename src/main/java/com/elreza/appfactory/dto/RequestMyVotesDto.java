/*
 * Mutable request holder with a command preset to "MyVotes", identifiers, a session id and the
 * field p, each with a plain getter and setter.
 */
package com.elreza.appfactory.dto;

public class RequestMyVotesDto {

	private String cmd = "MyVotes";

	private String pid;
	private String merchantid;
	private String sessionid;
	/**
	 * Has no default here, unlike p in the goods and order list requests, so it is null until setP
	 * is called.
	 */
	private String p;

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getP() {
		return p;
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

	public void setP(String p) {
		this.p = p;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
