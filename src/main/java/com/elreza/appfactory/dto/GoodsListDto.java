/*
 * Holds a group-buy list response: the goods in gbs, the value p, tags, status strings and a flag
 * for whether the web load succeeded. The accessors only store and return references.
 */
package com.elreza.appfactory.dto;

import java.util.List;

/**
 * 团购列表的数据模型
 */
public class GoodsListDto {

	private String cmd;

	/**
	 * gbs is exposed through getGbs and setGbs, both of which pass the list reference without
	 * copying it.
	 */
	private List<NormalGoodsDto> gbs;

	private String p;

	private String ret;

	private List<TagDto> tags;

	/**
	 * Starts false, so an instance counts as not loaded from the web until a setter marks it.
	 */
	private boolean loadFromWebSuccess = false;

	public String getCmd() {
		return this.cmd;
	}

	public List<NormalGoodsDto> getGbs() {
		return this.gbs;
	}

	public String getP() {
		return this.p;
	}

	public String getRet() {
		return this.ret;
	}

	public List<TagDto> getTags() {
		return this.tags;
	}

	public boolean isLoadFromWebSuccess() {
		return this.loadFromWebSuccess;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setGbs(List<NormalGoodsDto> gbs) {
		this.gbs = gbs;
	}

	public void setLoadFromWebSuccess(boolean loadFromWebSuccess) {
		this.loadFromWebSuccess = loadFromWebSuccess;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTags(List<TagDto> tags) {
		this.tags = tags;
	}

}
