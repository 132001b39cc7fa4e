/*
 * Holds the home page's custom special-template list, with status strings and a timestamp and no
 * logic beyond the accessors.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 首页的自定义的特殊模板的数据模型
 */
public class MainContentListDto {
	private String ret;
	private String cmd;
	private String timestamp;
	/**
	 * getList returns this list directly, and it is null until setList is called.
	 */
	private ArrayList<SpecialGoodsDto> list;

	public String getCmd() {
		return this.cmd;
	}

	public ArrayList<SpecialGoodsDto> getList() {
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

	public void setList(ArrayList<SpecialGoodsDto> list) {
		this.list = list;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
