/*
 * City record with id, name and count strings plus its areas, repeating the same id/name/count
 * shape one level down.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 有门店的城市的数据模型
 */
public class CityHaveDto {

	private String id;
	private String name;
	private String count;
	/**
	 * Not initialized here, so it stays null until set.
	 */
	private List<AreaDto> areas;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getCount() {
		return this.count;
	}

	public List<AreaDto> getAreas() {
		return this.areas;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setAreas(List<AreaDto> areas) {
		this.areas = areas;
	}
}
