/*
 * Mutable request holder for a city list, carrying a preset command string, two identifiers and a
 * timestamp.
 */
package com.elreza.appfactory.dto;

public class RequestCityListDto {

	private String cmd = "GetCitysList";

	private String pid;
	private String merchantid;
	/**
	 * Starts as the string "0" rather than null; callers may overwrite it with setTimestamp.
	 */
	private String timestamp = "0";

	public String getCmd() {
		return cmd;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getPid() {
		return pid;
	}

	public String getTimestamp() {
		return timestamp;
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

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
