/*
 * Call-button setting: a display name and a style, both plain strings with no validation.
 */
package com.elreza.appfactory.dto;

/**
 * 电话按钮配置的数据模型
 */
public class CallButtonDto {

	private String name;
	private String style;

	public String getName() {
		return this.name;
	}

	public String getStyle() {
		return this.style;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
