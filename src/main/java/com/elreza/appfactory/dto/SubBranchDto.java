/*
 * Holds one branch record as plain fields, each with a getter and setter and no other logic, so it
 * is filled and read field by field. Scalar values, including counts, flags and the timestamp, are
 * stored as strings. Nested data sits in lists of other DTOs for phones, images, goods, child
 * branches and cities. Only timestamp, isappointment, istakeout and isLoadFromWebSuccess start
 * with non-null defaults; every other field is null until its setter runs.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;
import java.util.List;

public class SubBranchDto {

	private String ret;
	private String cmd;
	private String id;
	private String name;// 名称
	private String location;// 地址
	private String area;// 所属区域ID
	private String traffic;// 交通
	private String businesshours;// 营业时间
	private String desc;// 特色环境
	private String website;// 官方网站
	private String MediaUrl;// 所含bgimg
	private String MediaTitle;// 图片title
	/**
	 * Starts as the string "0" rather than null, so a caller that reads it before any setter runs
	 * gets "0".
	 */
	private String timestamp = "0"; // 更新时间
	/**
	 * Declared as ArrayList, unlike the other two phone lists typed as List, so setPhones accepts
	 * only an ArrayList.
	 */
	private ArrayList<PhoneDto> phones;// 订位电话
	private List<PhoneDto> appointphones;// 预约电话
	private List<PhoneDto> takeoutphones;// 外卖电话
	private String address;// 详细地址
	/**
	 * Kept as a string, so any numeric use needs parsing by the caller; it stays null until
	 * setCount runs.
	 */
	private String count;// 下级分店总数据量
	private List<SubbranchGoodsDto> gbs;// 下级分店总数据

	private ArrayList<ImageDto> imgs;// 环境图片 分布在底部指示点

	public String getAddress() {
		return address;
	}

	public List<PhoneDto> getAppointphones() {
		return appointphones;
	}

	public String getArea() {
		return area;
	}

	/**
	 * Declared between the getters, but its position does not matter: every field here is set up
	 * before any method can run.
	 */
	private List<DetailedSubBranchDto> branchs;// 下级分店

	public List<DetailedSubBranchDto> getBranchs() {
		return branchs;
	}

	public String getBusinesshours() {
		return businesshours;
	}

	private List<CityHaveDto> citys;// 城市列表

	public String getCmd() {
		return cmd;
	}

	public String getCount() {
		return count;
	}

	public List<CityHaveDto> getCitys() {
		return citys;
	}

	public String getDesc() {
		return desc;
	}

	public List<SubbranchGoodsDto> getGbs() {
		return gbs;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public ArrayList<ImageDto> getImgs() {
		return imgs;
	}

	public String getIsappointment() {
		return isappointment;
	}

	public String getIstakeout() {
		return istakeout;
	}

	public String getLocation() {
		return location;
	}

	public String getMediaTitle() {
		return MediaTitle;
	}

	public String getMediaUrl() {
		return MediaUrl;
	}

	public String getName() {
		return name;
	}

	public ArrayList<PhoneDto> getPhones() {
		return phones;
	}

	public String getRet() {
		return ret;
	}

	public List<PhoneDto> getTakeoutphones() {
		return takeoutphones;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getTraffic() {
		return traffic;
	}

	public String getWebsite() {
		return website;
	}

	/**
	 * Reports the flag set by setLoadFromWebSuccess; a new object reports false until that setter
	 * is called with true.
	 */
	public boolean isLoadFromWebSuccess() {
		return isLoadFromWebSuccess;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAppointphones(List<PhoneDto> appointphones) {
		this.appointphones = appointphones;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBranchs(List<DetailedSubBranchDto> branchs) {
		this.branchs = branchs;
	}

	public void setBusinesshours(String businesshours) {
		this.businesshours = businesshours;
	}

	public void setCitys(List<CityHaveDto> citys) {
		this.citys = citys;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGbs(List<SubbranchGoodsDto> gbs) {
		this.gbs = gbs;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setIsappointment(String isappointment) {
		this.isappointment = isappointment;
	}

	public void setIstakeout(String istakeout) {
		this.istakeout = istakeout;
	}

	public void setLoadFromWebSuccess(boolean isLoadFromWebSuccess) {
		this.isLoadFromWebSuccess = isLoadFromWebSuccess;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without this.
	 */
	public void setMediaTitle(String mediaTitle) {
		MediaTitle = mediaTitle;
	}

	public void setMediaUrl(String mediaUrl) {
		MediaUrl = mediaUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhones(ArrayList<PhoneDto> phones) {
		this.phones = phones;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTakeoutphones(List<PhoneDto> takeoutphones) {
		this.takeoutphones = takeoutphones;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Defaults to "0" like istakeout below, so both flags read as "0" until a setter replaces
	 * them.
	 */
	private String isappointment = "0"; // 标记该分店是否支持预约
	private String istakeout = "0";// 标记该分店是否支持外卖 0 不支持 1支持
	private boolean isLoadFromWebSuccess = false;

}
