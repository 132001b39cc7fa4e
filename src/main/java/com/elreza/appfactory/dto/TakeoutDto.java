/*
 * Groups ret, cmd, a title and a description with two lists: MiddleSubbranchDto branches and
 * NormalGoodsDto goods. Every field starts null and is set and read only through its getter and
 * setter.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 支持外卖 的商户dto 将商品列表，商户列表包含其中
 * 
 */
public class TakeoutDto {

	private String ret;
	private String cmd;
	private String desc;
	private String title;
	private List<MiddleSubbranchDto> branchs;
	private List<NormalGoodsDto> gbs;

	public List<MiddleSubbranchDto> getBranchs() {
		return branchs;
	}

	public String getCmd() {
		return cmd;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Returns the list reference held here; a null result means setGbs was never called or was
	 * given null.
	 */
	public List<NormalGoodsDto> getGbs() {
		return gbs;
	}

	public String getRet() {
		return ret;
	}

	public String getTitle() {
		return title;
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

	public void setGbs(List<NormalGoodsDto> gbs) {
		this.gbs = gbs;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
