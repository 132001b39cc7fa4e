/*
 * Module setting with name, title, icon URL, group id and a list of function strings.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 模块配置的数据模型
 */
public class ModelConfigurationDto {

	private String name;
	private String title;
	/**
	 * Kept as plain text; loading the icon is left to the code that reads it.
	 */
	private String iconurl;
	private String groupid;
	/**
	 * Typed as ArrayList rather than List, so the getter and setter expose the concrete type; it
	 * stays null until set.
	 */
	private ArrayList<String> function;

	public String getName() {
		return this.name;
	}

	public String getTitle() {
		return this.title;
	}

	public String getIconurl() {
		return this.iconurl;
	}

	public String getGroupid() {
		return this.groupid;
	}

	public ArrayList<String> getFunction() {
		return this.function;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setFunction(ArrayList<String> function) {
		this.function = function;
	}
}
