/*
 * Area record holding an id, a name and a count, all kept as strings; CityHaveDto holds a list of
 * these under a city.
 */
package com.elreza.appfactory.dto;

/**
 * 区域的数据模型
 */
public class AreaDto {

	private String id;
	private String name;
	private String count;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getCount() {
		return this.count;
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
}
