/*
 * Represents one row of an order list as eight string fields with plain accessors. It shares
 * several field names with OrderDetailDto, but it holds a picture field where the detail class
 * holds payment, phone and address fields.
 */
package com.elreza.appfactory.dto;

/**
 * 订单项的数据模型
 */
public class OrderItemDto {

	private String ordernum;
	private String goodname;
	/**
	 * The picture reference is kept as text, and this class neither loads nor checks it.
	 */
	private String goodpic;
	private String orderprice;
	/**
	 * Quantity and price are strings, so any parsing for sums or comparisons happens outside this
	 * class.
	 */
	private String quantity;
	private String goodtype;
	private String delivertype;
	private String flag;

	public String getOrdernum() {
		return this.ordernum;
	}

	public String getGoodname() {
		return this.goodname;
	}

	public String getGoodpic() {
		return this.goodpic;
	}

	public String getOrderprice() {
		return this.orderprice;
	}

	public String getQuantity() {
		return this.quantity;
	}

	public String getGoodtype() {
		return this.goodtype;
	}

	public String getDelivertype() {
		return this.delivertype;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}

	public void setGoodpic(String goodpic) {
		this.goodpic = goodpic;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setGoodtype(String goodtype) {
		this.goodtype = goodtype;
	}

	public void setDelivertype(String delivertype) {
		this.delivertype = delivertype;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
