/*
 * Reply bound by ApiServiceImpl.getCityByLocation: the ret/cmd envelope plus the located city's
 * name and id.
 */
package com.elreza.appfactory.dto;

/**
 * 定位城市的数据模型
 */
public class CityLocationDto {

	/**
	 * Always "0" when obtained through ApiServiceImpl, since other values are thrown before
	 * binding.
	 */
	private String ret;
	private String cmd;
	private String cityname;
	private String cityid;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getCityname() {
		return this.cityname;
	}

	public String getCityid() {
		return this.cityid;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
}
