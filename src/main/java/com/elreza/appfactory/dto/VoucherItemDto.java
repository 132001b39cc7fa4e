/*
 * Holds one entry of the voucher list as five strings with plain accessors. Unlike
 * MyVoucherItemDto it has desc but no usage window or flag, and showprice stays as unparsed text.
 */
package com.elreza.appfactory.dto;

/**
 * 代金券列表项的数据模型
 */
public class VoucherItemDto {

	private String id;
	private String name;
	private String img;
	private String desc;
	private String showprice;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getImg() {
		return this.img;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getShowprice() {
		return this.showprice;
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

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}
}
