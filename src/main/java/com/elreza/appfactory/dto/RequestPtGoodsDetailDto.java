/*
 * Mutable request holder for one goods item's detail, carrying a city id, identifiers, a session
 * id, a goods id and a timestamp under a command preset to "PTGoodsDetail".
 */
package com.elreza.appfactory.dto;

public class RequestPtGoodsDetailDto {

	private String cmd = "PTGoodsDetail";

	private String cityid;
	private String merchantid;
	private String sessionid;
	private String pid;
	private String goodsid;
	/**
	 * Starts as "0", the same default the city list, goods list and main form requests use; every
	 * other field except cmd starts null.
	 */
	private String timestamp = "0";

	public String getCityid() {
		return cityid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getGoodsid() {
		return goodsid;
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

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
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
