/*
 * Holds the supported-city list together with status strings and appurl, all stored without any
 * checks.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 支持城市 的数据模型
 */
public class CityListDto {

	private String ret;
	private String cmd;
	private String appurl; // 最新版本的下载地址
	/**
	 * The citys getter returns this list itself rather than a copy, and it may be null.
	 */
	private List<CityDto> citys;

	public String getAppurl() {
		return this.appurl;
	}

	public List<CityDto> getCitys() {
		return this.citys;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getRet() {
		return this.ret;
	}

	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

	public void setCitys(List<CityDto> citys) {
		this.citys = citys;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

}
