/*
 * Wraps a response that carries ret, cmd, a p string and an ArrayList of MyVoucherItemDto entries.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 我的代金券的数据模型
 */
public class MyVoucherListDto {

	private String ret;
	private String cmd;
	/**
	 * The list is null until set, and the getter hands back the same list object, so callers must
	 * check for null before iterating.
	 */
	private ArrayList<MyVoucherItemDto> list;
	private String p;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public ArrayList<MyVoucherItemDto> getList() {
		return this.list;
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

	public void setList(ArrayList<MyVoucherItemDto> list) {
		this.list = list;
	}

	public void setP(String p) {
		this.p = p;
	}
}
