/*
 * Mutable request holder for push-related data: a preset command, identifiers, an app id, push
 * channel and account fields, device fields and a city id. Only cmd and mobiletype have defaults.
 * Every other field is null until its setter runs, and no accessor checks or changes values.
 */
package com.elreza.appfactory.dto;

public class RequestPushDto {

	private String cmd = "Push";

	private String pid;
	private String merchantid;
	private String appid;
	private String channelid;// 推送手机渠道id
	/**
	 * Same preset string as the login request's mobiletype.
	 */
	private String mobiletype = "Andriod";// 手机类型
	private String userid;// 推送账号
	private String token;// 推送token
	private String imei;// 手机IMEI
	/**
	 * Unlike the login request, nothing here fills this from the device, so it stays null unless
	 * setMobileostype is called.
	 */
	private String mobileostype;// 手机操作系统类型
	private String cityid;// 城市id

	public String getAppid() {
		return appid;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getCityid() {
		return cityid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getImei() {
		return imei;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getMobileostype() {
		return mobileostype;
	}

	public String getMobiletype() {
		return mobiletype;
	}

	public String getPid() {
		return pid;
	}

	public String getToken() {
		return token;
	}

	public String getUserid() {
		return userid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setMobileostype(String mobileostype) {
		this.mobileostype = mobileostype;
	}

	public void setMobiletype(String mobiletype) {
		this.mobiletype = mobiletype;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
