/*
 * The request for the appointment page. cmd is preset to AppointMent, and cityid, sessionid,
 * location, pid and merchantid stay null until the caller sets them.
 */
package com.elreza.appfactory.dto;

/**
 * App对预约服务页面请求
 */
public class RequestAppointMentDto {
	
	/**
	 * This is set at construction, so callers need not fill it in; setCmd can replace it, which
	 * changes the command the request names.
	 */
	private String cmd = "AppointMent";
	/**
	 * The city id is a plain string and is not checked here.
	 */
	private String cityid;
	/**
	 * session id，本次手机应用使用过程中的唯一标识号
	 */
	private String sessionid;
	/**
	 * 地理位置(LBS坐标)
	 */
	private String location;
	
	private String pid;
	
	private String merchantid;

	public String getCmd() {
		return cmd;
	}

	public String getCityid() {
		return cityid;
	}
	public String getSessionid() {
		return sessionid;
	}

	public String getLocation() {
		return location;
	}

	public String getPid() {
		return pid;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	public void setLocation(String location) {
		this.location = location;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	
}
