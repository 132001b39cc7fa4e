/*
 * Holds the app configuration: the brand name, two payment strings, a colour model, phone buttons,
 * several lists of module entries and a support model. Every accessor simply stores or returns a
 * reference with no copying or validation, so callers share and may change the lists. A value that
 * was never set reads as null, and a ShareActivityClickListener click reaches getBrandname through
 * the application config.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 重要配置的数据模型
 */
public class ConfigDto {

	private String cmd;

	// 品牌名称
	private String brandname;

	/**
	 * Payment settings are held as raw strings, and nothing in this class parses or checks them.
	 */
	private String alipayurl;

	private String alipaypublickey;

	// 获得颜色
	private ColorDto color;

	// 电话按钮
	private ArrayList<CallButtonDto> phone;

	// 会员模块配置
	private ArrayList<ModelConfigurationDto> member;

	// 工具包模块
	private ArrayList<ModelConfigurationDto> toolbar;

	// 更多模块
	private ArrayList<ModelConfigurationDto> more;

	// 排序模块
	private ArrayList<ModelConfigurationDto> sort;

	/**
	 * special, like member, toolbar, more, sort and style, holds ModelConfigurationDto entries,
	 * while phone holds CallButtonDto entries instead.
	 */
	private ArrayList<ModelConfigurationDto> special;

	// 风格模块
	private ArrayList<ModelConfigurationDto> style;

	// 服务支持
	private SupportDto support;

	public String getAlipaypublickey() {
		return this.alipaypublickey;
	}

	public String getAlipayurl() {
		return this.alipayurl;
	}

	public String getBrandname() {
		return this.brandname;
	}

	public String getCmd() {
		return this.cmd;
	}

	public ColorDto getColor() {
		return this.color;
	}

	/**
	 * Returns the live list, so sorting or editing it changes the configuration held here.
	 */
	public ArrayList<ModelConfigurationDto> getMember() {
		return this.member;
	}

	public ArrayList<ModelConfigurationDto> getMore() {
		return this.more;
	}

	public ArrayList<CallButtonDto> getPhone() {
		return this.phone;
	}

	public ArrayList<ModelConfigurationDto> getSort() {
		return this.sort;
	}

	public ArrayList<ModelConfigurationDto> getSpecial() {
		return this.special;
	}

	public ArrayList<ModelConfigurationDto> getStyle() {
		return this.style;
	}

	public SupportDto getSupport() {
		return this.support;
	}

	public ArrayList<ModelConfigurationDto> getToolbar() {
		return this.toolbar;
	}

	public void setAlipaypublickey(String alipaypublickey) {
		this.alipaypublickey = alipaypublickey;
	}

	public void setAlipayurl(String alipayurl) {
		this.alipayurl = alipayurl;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setColor(ColorDto color) {
		this.color = color;
	}

	public void setMember(ArrayList<ModelConfigurationDto> member) {
		this.member = member;
	}

	public void setMore(ArrayList<ModelConfigurationDto> more) {
		this.more = more;
	}

	public void setPhone(ArrayList<CallButtonDto> phone) {
		this.phone = phone;
	}

	public void setSort(ArrayList<ModelConfigurationDto> sort) {
		this.sort = sort;
	}

	public void setSpecial(ArrayList<ModelConfigurationDto> special) {
		this.special = special;
	}

	public void setStyle(ArrayList<ModelConfigurationDto> style) {
		this.style = style;
	}

	public void setSupport(SupportDto support) {
		this.support = support;
	}

	public void setToolbar(ArrayList<ModelConfigurationDto> toolbar) {
		this.toolbar = toolbar;
	}

}
