/*
 * Holds the brand detail data: status strings, name, brand title, description, a media URL and
 * title, an image list, an originator section with its own title, text and images, and phone
 * entries. Every accessor is a plain reference store or return with no copying or checks.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情页及品牌所属页面的Dto
 * 
 */
public class MerchantDto {

	private String ret;
	private String cmd;
	private String name;
	private String brandtitle;
	private String desc;
	/**
	 * MediaUrl and MediaTitle start with a capital letter, unlike the other fields. Their
	 * accessors, getMediaUrl, setMediaUrl, getMediaTitle and setMediaTitle, wrap them directly.
	 */
	private String MediaUrl;
	private String MediaTitle;
	private ArrayList<ImageDto> imgs;

	/**
	 * originatortitle, originatordes and originatorimgs form a separate section from the main
	 * name, description and imgs fields.
	 */
	private String originatortitle;
	private String originatordes;
	private ArrayList<ImageDto> originatorimgs;

	/**
	 * phones is typed as List while the image lists are ArrayList, so the setters take different
	 * parameter types.
	 */
	private List<PhoneDto> phones;

	public String getBrandtitle() {
		return this.brandtitle;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getDesc() {
		return this.desc;
	}

	public ArrayList<ImageDto> getImgs() {
		return this.imgs;
	}

	public String getMediaTitle() {
		return this.MediaTitle;
	}

	public String getMediaUrl() {
		return this.MediaUrl;
	}

	public String getName() {
		return this.name;
	}

	public String getOriginatordes() {
		return this.originatordes;
	}

	/**
	 * Returns the live originator image list, which may be null.
	 */
	public ArrayList<ImageDto> getOriginatorimgs() {
		return this.originatorimgs;
	}

	public String getOriginatortitle() {
		return this.originatortitle;
	}

	public List<PhoneDto> getPhones() {
		return this.phones;
	}

	public String getRet() {
		return this.ret;
	}

	public void setBrandtitle(String brandtitle) {
		this.brandtitle = brandtitle;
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

	public void setMediaTitle(String mediaTitle) {
		this.MediaTitle = mediaTitle;
	}

	public void setMediaUrl(String mediaUrl) {
		this.MediaUrl = mediaUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOriginatordes(String originatordes) {
		this.originatordes = originatordes;
	}

	public void setOriginatorimgs(ArrayList<ImageDto> originatorimgs) {
		this.originatorimgs = originatorimgs;
	}

	public void setOriginatortitle(String originatortitle) {
		this.originatortitle = originatortitle;
	}

	public void setPhones(List<PhoneDto> phones) {
		this.phones = phones;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

}
