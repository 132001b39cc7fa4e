/*
 * Holds one entry of the vote list, with id, name, desc and an img string, plain accessors and no
 * validation; img is only a string reference, and nothing here loads it.
 */
package com.elreza.appfactory.dto;

/**
 * 投票列表项的数据模型
 */
public class VoteDto {

	private String id;
	private String name;
	private String desc;
	private String img;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getImg() {
		return this.img;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
