/*
 * Holds one vote option: key, value, count and percentage as strings, plus an int width.
 */
package com.elreza.appfactory.dto;

/**
 * 投票选项的数据模型
 */
public class VoteItemDto {

	private String key;
	private String value;
	private String number;
	private String percent;
	/**
	 * This is the only int field and defaults to 0. Nothing here derives it from percent, so
	 * callers must set it themselves.
	 */
	private int width;

	public String getKey() {
		return this.key;
	}

	public String getValue() {
		return this.value;
	}

	public String getNumber() {
		return this.number;
	}

	public String getPercent() {
		return this.percent;
	}

	public int getWidth() {
		return this.width;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
