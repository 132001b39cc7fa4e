/*
 * Holds the franchise-recruitment module data: status strings, a league title, a description,
 * images and phone entries, with plain accessors.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 招商加盟模块数据模型
 * 
 */
public class MerchantJoinDto {

	private String ret;
	private String cmd;
	private String leaguetitle;
	private String desc;

	/**
	 * The imgs setter requires an ArrayList, while phones accepts any List.
	 */
	private ArrayList<ImageDto> imgs;

	private List<PhoneDto> phones;

	public String getCmd() {
		return this.cmd;
	}

	public String getDesc() {
		return this.desc;
	}

	public ArrayList<ImageDto> getImgs() {
		return this.imgs;
	}

	public String getLeaguetitle() {
		return this.leaguetitle;
	}

	/**
	 * Returns the stored phone list directly, so callers share it, and it may be null.
	 */
	public List<PhoneDto> getPhones() {
		return this.phones;
	}

	public String getRet() {
		return this.ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setLeaguetitle(String leaguetitle) {
		this.leaguetitle = leaguetitle;
	}

	public void setPhones(List<PhoneDto> phones) {
		this.phones = phones;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

}
