/*
 * Mutable request holder for an order list, holding a preset command string, identifiers, a
 * session id, a pay type and the field p, all read and written through plain accessors.
 */
package com.elreza.appfactory.dto;

public class RequestMyOrdersListDto {

	private String cmd = "GetOrderList";

	private String pid;
	private String merchantid;
	private String sessionid;
	private String paytype;
	/**
	 * Starts as an empty string, while paytype has no default and stays null until set.
	 */
	private String p = "";

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getP() {
		return p;
	}

	public String getPaytype() {
		return paytype;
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

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
