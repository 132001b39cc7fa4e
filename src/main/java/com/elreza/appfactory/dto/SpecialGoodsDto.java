/*
 * Describes one recommended item on the home page, with plain accessors. All text fields stay as
 * strings, including the prices and hasMedia, and nothing is parsed or validated.
 */
package com.elreza.appfactory.dto;

/**
 * 首页推荐商品的数据模型
 */
public class SpecialGoodsDto {

	/**
	 * This is the only primitive field. It defaults to 0 when never set, whereas the strings
	 * default to null, so callers cannot tell an unset type from a type of 0.
	 */
	private int type;
	private String id;
	private String name;
	private String desc;
	private String img;
	private String price;
	private String showprice;
	/**
	 * This is text rather than a boolean, as it is in NormalGoodsDto.
	 */
	private String hasMedia;

	public int getType() {
		return this.type;
	}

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

	public String getPrice() {
		return this.price;
	}

	public String getShowprice() {
		return this.showprice;
	}

	public String getHasMedia() {
		return this.hasMedia;
	}

	public void setType(int type) {
		this.type = type;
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

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public void setHasMedia(String hasMedia) {
		this.hasMedia = hasMedia;
	}
}
