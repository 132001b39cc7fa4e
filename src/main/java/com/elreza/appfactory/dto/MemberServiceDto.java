/*
 * Holds the member service response: status strings, a service title and description, an apply
 * title and description, and two separate image lists. The accessors store and return references
 * only, so the image lists are shared with callers.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 会员服务的Dto
 */
public class MemberServiceDto {

	private String ret;
	private String cmd;
	private String servicetitle;
	private String servicedesc;
	/**
	 * applytitle and applydesc form a second title-and-text pair beside servicetitle and
	 * servicedesc.
	 */
	private String applytitle;
	private String applydesc;

	/**
	 * imgs and imgs2 are independent lists, each with its own getter and setter, and neither is
	 * derived from the other.
	 */
	private ArrayList<ImageDto> imgs;
	private ArrayList<ImageDto> imgs2;

	public String getApplydesc() {
		return this.applydesc;
	}

	public String getApplytitle() {
		return this.applytitle;
	}

	public String getCmd() {
		return this.cmd;
	}

	/**
	 * Returns the stored list itself, and it is null if never set.
	 */
	public ArrayList<ImageDto> getImgs() {
		return this.imgs;
	}

	public ArrayList<ImageDto> getImgs2() {
		return this.imgs2;
	}

	public String getRet() {
		return this.ret;
	}

	public String getServicedesc() {
		return this.servicedesc;
	}

	public String getServicetitle() {
		return this.servicetitle;
	}

	public void setApplydesc(String applydesc) {
		this.applydesc = applydesc;
	}

	public void setApplytitle(String applytitle) {
		this.applytitle = applytitle;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setImgs2(ArrayList<ImageDto> imgs2) {
		this.imgs2 = imgs2;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setServicedesc(String servicedesc) {
		this.servicedesc = servicedesc;
	}

	public void setServicetitle(String servicetitle) {
		this.servicetitle = servicetitle;
	}

}
