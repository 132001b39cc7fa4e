/*
 * City model implementing Serializable, so it can be passed whole between components, with string
 * accessors for each field.
 */
package com.elreza.appfactory.dto;

import java.io.Serializable;

/**
 * 城市信息的数据模型
 */
public class CityDto implements Serializable {

	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;

	// 城市的名字
	private String name;
	// 城市ID
	private String id;
	/**
	 * py is stored and returned as-is, with no derivation from name.
	 */
	private String py;
	// 城市拼音的首字母
	private String nameIndex;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getNameIndex() {
		return this.nameIndex;
	}

	public String getPy() {
		return this.py;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * nameIndex is set by the caller and not derived from py or name here.
	 */
	public void setNameIndex(String nameIndex) {
		this.nameIndex = nameIndex;
	}

	public void setPy(String py) {
		this.py = py;
	}

}
