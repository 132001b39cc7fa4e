/*
 * Holds one entry of the user's voucher list as plain mutable fields with getters and setters.
 * Nothing is checked or converted, so every field starts as null until set, and the price and both
 * time values stay as the strings they were given.
 */
package com.elreza.appfactory.dto;

/**
 * 我的代金券项的数据模型
 */
public class MyVoucherItemDto {

	private String id;
	private String name;
	private String img;
	/**
	 * The display price is kept as text, and nothing here parses or validates it.
	 */
	private String showprice;
	private String xiaofeistarttime;
	private String xiaofeiendtime;
	/**
	 * Unlike the other fields, this is a KeyValueDto object rather than a string, so callers
	 * reading it must handle a null object.
	 */
	private KeyValueDto flag;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getImg() {
		return this.img;
	}

	public String getShowprice() {
		return this.showprice;
	}

	public String getXiaofeistarttime() {
		return this.xiaofeistarttime;
	}

	public String getXiaofeiendtime() {
		return this.xiaofeiendtime;
	}

	public KeyValueDto getFlag() {
		return this.flag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public void setXiaofeistarttime(String xiaofeistarttime) {
		this.xiaofeistarttime = xiaofeistarttime;
	}

	public void setXiaofeiendtime(String xiaofeiendtime) {
		this.xiaofeiendtime = xiaofeiendtime;
	}

	public void setFlag(KeyValueDto flag) {
		this.flag = flag;
	}
}
