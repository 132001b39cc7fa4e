/*
 * Holds the about-us response as five plain strings, each with its own getter and setter and no
 * logic, so every value is null until something sets it.
 */
package com.elreza.appfactory.dto;

/**
 * 关于我们的数据模型
 */
public class AboutDto {

	/**
	 * ret and cmd are kept beside the payload fields, matching the other response models in this
	 * package.
	 */
	private String ret;
	private String cmd;
	private String name;
	private String slogan;
	private String logo;

	public String getCmd() {
		return this.cmd;
	}

	public String getLogo() {
		return this.logo;
	}

	public String getName() {
		return this.name;
	}

	public String getRet() {
		return this.ret;
	}

	public String getSlogan() {
		return this.slogan;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

}
