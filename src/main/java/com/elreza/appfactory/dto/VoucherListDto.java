/*
 * Holds ret, cmd, a timestamp, p and a list of VoucherItemDto entries, each with a plain getter
 * and setter.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 消费券 请求实体
 * 
 */
public class VoucherListDto {
	private String ret;
	/**
	 * Unlike in VoteListDto, cmd has no default here, so it reads null until setCmd runs.
	 */
	private String cmd;
	private String timestamp;
	private String p;
	private ArrayList<VoucherItemDto> list;

	public String getCmd() {
		return cmd;
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<VoucherItemDto> getList() {
		return list;
	}

	public String getP() {
		return p;
	}

	public String getRet() {
		return ret;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setList(ArrayList<VoucherItemDto> list) {
		this.list = list;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
