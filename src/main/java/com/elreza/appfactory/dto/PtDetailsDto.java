/*
 * Holds an activity's detail response: the ret and cmd header strings, descriptive text, a date,
 * an optional media link and title, and lists of images and phone numbers. It is a plain bean with
 * no parsing or validation, so every field is null until set, and the lists are stored exactly as
 * passed in.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情的数据模型
 */
public class PtDetailsDto {

	private String ret;
	private String cmd;
	private String id;
	private String name;
	private String desc;
	private String date;
	private String richdesc;
	/**
	 * MediaUrl and MediaTitle begin with a capital letter, unlike the other fields, while their
	 * accessors still use the usual getMediaUrl and setMediaUrl form.
	 */
	private String MediaUrl;
	private String MediaTitle;
	private ArrayList<ImageDto> imgs;
	/**
	 * This is declared as List while imgs is an ArrayList. The PhoneDto entries are Parcelable,
	 * but this class is not, so it cannot be put into an Intent as a whole.
	 */
	private List<PhoneDto> phones;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getDate() {
		return this.date;
	}

	public String getRichdesc() {
		return this.richdesc;
	}

	public String getMediaUrl() {
		return this.MediaUrl;
	}

	public String getMediaTitle() {
		return this.MediaTitle;
	}

	public ArrayList<ImageDto> getImgs() {
		return this.imgs;
	}

	public List<PhoneDto> getPhones() {
		return this.phones;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRichdesc(String richdesc) {
		this.richdesc = richdesc;
	}

	public void setMediaUrl(String MediaUrl) {
		this.MediaUrl = MediaUrl;
	}

	public void setMediaTitle(String MediaTitle) {
		this.MediaTitle = MediaTitle;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setPhones(List<PhoneDto> phones) {
		this.phones = phones;
	}
}
