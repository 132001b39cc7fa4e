/*
 * Holds the appointment response: status strings, a title, a description and the list of branches.
 * The accessors only store and return references.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 预约的数据模型
 */
public class AppointMentDto {

	private String ret;
	private String cmd;
	private String title;
	private String desc;
	/**
	 * Spelled branchs as in the accessor names. getBranchs returns the stored list itself, so
	 * changes made through it affect this object.
	 */
	private List<MiddleSubbranchDto> branchs;

	public List<MiddleSubbranchDto> getBranchs() {
		return this.branchs;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getRet() {
		return this.ret;
	}

	public String getTitle() {
		return this.title;
	}

	public void setBranchs(List<MiddleSubbranchDto> branchs) {
		this.branchs = branchs;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
