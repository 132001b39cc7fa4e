/*
 * Order-list reply: the ret/cmd envelope, an OrderItemDto list and a p string.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 我的订单的数据模型
 */
public class MyOrdersListDto {

	/**
	 * Always "0" when returned by ApiServiceImpl, since check throws first.
	 */
	private String ret;
	private String cmd;
	/**
	 * Left null when the reply has no orderlist field; an empty JSON array gives an empty list.
	 */
	private ArrayList<OrderItemDto> orderlist;
	private String p;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public ArrayList<OrderItemDto> getOrderlist() {
		return this.orderlist;
	}

	public String getP() {
		return this.p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setOrderlist(ArrayList<OrderItemDto> orderlist) {
		this.orderlist = orderlist;
	}

	public void setP(String p) {
		this.p = p;
	}
}
