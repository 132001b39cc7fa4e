/*
 * Mutable request holder with a preset command, identifiers, a session id, a city id and a
 * timestamp, plus one boolean that callers set and read back alongside them.
 */
package com.elreza.appfactory.dto;

public class RequestMainFormDto {

	private String cmd = "MainForm";

	private String pid;
	private String merchantid;
	private String sessionid;
	private String cityid;
	/**
	 * Starts as "0" rather than null; setTimestamp replaces it.
	 */
	private String timestamp = "0";
	/**
	 * Defaults to false; setLoadFromCatch and isLoadFromCatch are its only accessors.
	 */
	private boolean loadFromCatch;

	public String getCityid() {
		return cityid;
	}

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

	public String getTimestamp() {
		return timestamp;
	}

	public boolean isLoadFromCatch() {
		return loadFromCatch;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setLoadFromCatch(boolean loadFromCatch) {
		this.loadFromCatch = loadFromCatch;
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

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
