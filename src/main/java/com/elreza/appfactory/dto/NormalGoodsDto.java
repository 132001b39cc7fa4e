/*
 * Carries one goods entry for a list as string fields with plain accessors. No field is parsed or
 * checked, so all of them start as null, and values that look numeric, such as the prices, stay as
 * text.
 */
package com.elreza.appfactory.dto;

/**
 * 商品列表项的数据模型
 */
public class NormalGoodsDto {

	private String goodsid;
	private String goodsname;
	private String goodsdesc;
	private String img;
	private String price;
	/**
	 * This is kept separate from price; both are independent strings, and nothing here relates one
	 * to the other.
	 */
	private String showprice;
	/**
	 * This is a String rather than a boolean, so callers compare its text instead of testing it
	 * directly.
	 */
	private String hasMedia;

	public String getGoodsid() {
		return this.goodsid;
	}

	public String getGoodsname() {
		return this.goodsname;
	}

	public String getGoodsdesc() {
		return this.goodsdesc;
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

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setGoodsdesc(String goodsdesc) {
		this.goodsdesc = goodsdesc;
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
