/*
 * Holds the ad list response: two status strings, a timestamp and the ad items. None of these are
 * defaulted, so each stays null until set.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 广告列表的数据模型
 */
public class AdListDto {

	private String ret;
	private String cmd;
	/**
	 * Kept as a string, and nothing here parses or compares it.
	 */
	private String timestamp;
	private ArrayList<AdItemDto> list;

	public String getCmd() {
		return this.cmd;
	}

	public ArrayList<AdItemDto> getList() {
		return this.list;
	}

	public String getRet() {
		return this.ret;
	}

	public String getTimestamp() {
		return this.timestamp;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setList(ArrayList<AdItemDto> list) {
		this.list = list;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
