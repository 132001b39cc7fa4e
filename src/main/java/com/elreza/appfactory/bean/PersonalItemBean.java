/*
 * Read-only row for the personal list: a name, an int image id and a quantity kept as text, all
 * set once by the constructor.
 */
package com.elreza.appfactory.bean;

/**
 * 个人中心列表的一行：名称、图标和数量
 */
public class PersonalItemBean {

	private String name;

	private int imageId;

	private String number;

	public PersonalItemBean(String name, int imageId, String number) {
		this.name = name;
		this.imageId = imageId;
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public int getImageId() {
		return imageId;
	}

	public String getNumber() {
		return number;
	}
}
