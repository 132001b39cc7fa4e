/*
 * Mutable request holder for one voucher's detail, carrying a lower-case preset command,
 * identifiers, a session id, a city id and the id field, all passed through unchanged.
 */
package com.elreza.appfactory.dto;

public class RequestMyVoucherDetailDto {

	private String cmd = "myvoucherdetail";

	private String pid;
	private String merchantid;
	private String sessionid;
	private String cityid;
	/**
	 * Stays null until setId is called, and nothing here checks it.
	 */
	private String id;
	
	public String getCityid() {
		return cityid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getId() {
		return id;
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

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setId(String id) {
		this.id = id;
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
