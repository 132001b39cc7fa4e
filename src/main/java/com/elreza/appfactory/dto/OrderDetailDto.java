/*
 * Holds the detail of one order as thirteen string fields, each getter placed beside its setter.
 * No field is converted or validated: quantity and price stay as text, so any arithmetic or
 * formatting is left to callers, and every field is null until set.
 */
package com.elreza.appfactory.dto;

/**
 * 订单详情（GetOrderDetail）
 */
public class OrderDetailDto {

	private String ordernum;
	private String goodname;
	private String goodtype;
	/**
	 * Quantity is stored as text, so callers that need a number must parse it and handle a null or
	 * non-numeric value.
	 */
	private String quantity;
	private String orderprice;
	private String paytype;
	/**
	 * This field is separate from paytype; the two are set independently, and nothing here keeps
	 * them consistent.
	 */
	private String paytypes;
	private String delivertype;
	private String phone;
	/**
	 * The three address fields are stored apart and never joined here, so a caller that shows one
	 * address must combine them itself.
	 */
	private String addressname;
	private String addresscontact;
	private String addressstreet;
	/**
	 * Unlike the flag in MyVoucherItemDto, which is a KeyValueDto, this flag is a plain string.
	 */
	private String flag;

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public String getGoodname() {
		return goodname;
	}

	public void setGoodname(String goodname) {
		this.goodname = goodname;
	}

	public String getGoodtype() {
		return goodtype;
	}

	public void setGoodtype(String goodtype) {
		this.goodtype = goodtype;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getOrderprice() {
		return orderprice;
	}

	public void setOrderprice(String orderprice) {
		this.orderprice = orderprice;
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPaytypes() {
		return paytypes;
	}

	public void setPaytypes(String paytypes) {
		this.paytypes = paytypes;
	}

	public String getDelivertype() {
		return delivertype;
	}

	public void setDelivertype(String delivertype) {
		this.delivertype = delivertype;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddressname() {
		return addressname;
	}

	public void setAddressname(String addressname) {
		this.addressname = addressname;
	}

	public String getAddresscontact() {
		return addresscontact;
	}

	public void setAddresscontact(String addresscontact) {
		this.addresscontact = addresscontact;
	}

	public String getAddressstreet() {
		return addressstreet;
	}

	public void setAddressstreet(String addressstreet) {
		this.addressstreet = addressstreet;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
