/*
 * Branch record with name, address and distance strings plus a list of PhoneDto entries.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 预约、外卖门店的数据模型
 */
public class MiddleSubbranchDto {

	private String name;
	private String address;
	private String distance;
	/**
	 * Holds a list, so a branch can carry several PhoneDto entries; it stays null until set.
	 */
	private List<PhoneDto> phone;

	public String getName() {
		return this.name;
	}

	public String getAddress() {
		return this.address;
	}

	public String getDistance() {
		return this.distance;
	}

	public List<PhoneDto> getPhone() {
		return this.phone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setPhone(List<PhoneDto> phone) {
		this.phone = phone;
	}
}
