/*
 * A request bean whose cmd is preset to About; pid and merchantid start as null and must be set by
 * the caller.
 */
package com.elreza.appfactory.dto;

public class RequestAboutDto {
	/**
	 * setCmd can overwrite this preset value.
	 */
	private String cmd = "About";

	private String pid;
	private String merchantid;

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getPid() {
		return pid;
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

}
