/*
 * Describes one configurable module entry: its display name, a local icon or an icon address, a
 * function list, and a jump target given as a class or a name. The fields are protected, so
 * subclasses such as MoreItemBean share them directly.
 */
package com.elreza.appfactory.bean;

import java.util.ArrayList;

public class ModelConfigurationBean {
	protected String name;
	protected Integer icon;
	protected String iconurl;
	protected Class<?> targetModel;
	protected ArrayList<String> function;// 功能配置
	protected String targetName;// 跳转目标名称

	public ArrayList<String> getFunction() {
		return function;
	}

	/**
	 * icon is an Integer unboxed to int here, so calling this before setIcon throws
	 * NullPointerException.
	 */
	public int getIcon() {
		return icon;
	}

	public String getIconUrl() {

		return iconurl;
	}

	public String getName() {
		return name;
	}

	public Class<?> getTargetModel() {
		return targetModel;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setFunction(ArrayList<String> function) {
		this.function = function;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setIconUrl(String iconurl) {
		this.iconurl = iconurl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTargetModel(Class<?> targetModel) {
		this.targetModel = targetModel;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
}
