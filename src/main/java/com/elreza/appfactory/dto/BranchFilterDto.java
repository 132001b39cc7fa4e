/*
 * Holds the cities that have branches with goods or group deals, along with status strings and a
 * flag telling whether the data came from the network.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 各个分店有团购或者有商品的城市的数据模型
 */
public class BranchFilterDto {

	/**
	 * Defaults to false until a successful network load sets it. The timestamp likewise starts as
	 * the string "0" rather than null.
	 */
	private boolean isLoadFromWebSuccess = false;

	private String cmd;

	private String ret;

	// 更新码
	private String timestamp = "0";

	// 拥有分店的城市信息
	private List<CityHaveDto> citys;

	public List<CityHaveDto> getCitys() {
		return this.citys;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getRet() {
		return this.ret;
	}

	public String getTimestamp() {
		return this.timestamp;
	}

	public boolean isLoadFromWebSuccess() {
		return this.isLoadFromWebSuccess;
	}

	public void setCitys(List<CityHaveDto> citys) {
		this.citys = citys;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * The parameter name repeats the field name, so this refers to the field and the plain name to
	 * the argument.
	 */
	public void setLoadFromWebSuccess(boolean isLoadFromWebSuccess) {
		this.isLoadFromWebSuccess = isLoadFromWebSuccess;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
