/*
 * Holds one goods entry of a branch: id, name, price and showprice, all strings with plain
 * accessors. The prices are not parsed, so any comparison or arithmetic happens outside this
 * class, and each field is null until set.
 */
package com.elreza.appfactory.dto;

/**
 * 门店商品的数据模型
 */
public class SubbranchGoodsDto {

	private String goodsid;
	private String goodsname;
	private String price;
	private String showprice;

	public String getGoodsid() {
		return this.goodsid;
	}

	public String getGoodsname() {
		return this.goodsname;
	}

	public String getPrice() {
		return this.price;
	}

	public String getShowprice() {
		return this.showprice;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}
}
