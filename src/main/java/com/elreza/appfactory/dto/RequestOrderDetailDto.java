/*
 * Mutable request holder naming one order by ordernum, with a command preset to "GetOrderDetail",
 * identifiers and a session id. Its accessors store and return values unchanged.
 */
package com.elreza.appfactory.dto;

public class RequestOrderDetailDto {

	private String cmd = "GetOrderDetail";

	private String pid;
	private String merchantid;
	private String sessionid;
	/**
	 * Has no default and no format check, so it stays null until setOrdernum is called.
	 */
	private String ordernum;

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getOrdernum() {
		return ordernum;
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

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
