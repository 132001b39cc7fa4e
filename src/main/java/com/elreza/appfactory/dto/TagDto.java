/*
 * Pairs a tag id with its name as two plain strings, both null until set.
 */
package com.elreza.appfactory.dto;

/**
 * 商品标签的数据模型
 */
public class TagDto {

	private String id;
	private String name;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
