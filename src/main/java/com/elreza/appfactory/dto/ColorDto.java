/*
 * Color setting pair of colorvalue and textcolor, kept as supplied strings with no parsing or
 * validation here.
 */
package com.elreza.appfactory.dto;

/**
 * 颜色配置的数据模型
 */
public class ColorDto {

	private String colorvalue;
	private String textcolor;

	public String getColorvalue() {
		return this.colorvalue;
	}

	public String getTextcolor() {
		return this.textcolor;
	}

	public void setColorvalue(String colorvalue) {
		this.colorvalue = colorvalue;
	}

	public void setTextcolor(String textcolor) {
		this.textcolor = textcolor;
	}
}
