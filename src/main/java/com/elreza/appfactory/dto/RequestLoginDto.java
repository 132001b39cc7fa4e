/*
 * Mutable login request whose fields are mostly filled by setters. It presets cmd, mobiletype and
 * firststart, and fills mobileostype from the running device when the object is constructed.
 */
package com.elreza.appfactory.dto;

import android.os.Build;

public class RequestLoginDto {

	private String cmd = "login";

	private String pid;
	private String merchantid;
	private String mobileostype;
	private String mobiletype = "Andriod";
	/**
	 * Preset to the string "0" until setFirststart replaces it.
	 */
	private String firststart = "0";
	private String imei;
	private String cityid;
	{
		// This instance initializer runs on every construction, so mobileostype holds
		// Build.VERSION.RELEASE, the Android release string, until setMobileostype overwrites it;
		// if that value were null, String.valueOf would yield the text "null".
		mobileostype = String.valueOf(Build.VERSION.RELEASE);
	};

	public String getCityid() {
		return cityid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getFirststart() {
		return firststart;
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

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setFirststart(String firststart) {
		this.firststart = firststart;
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

}
