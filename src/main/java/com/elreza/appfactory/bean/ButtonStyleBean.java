/*
 * Holds the look of one configurable button: its label, normal and selected backgrounds, text
 * colour, an optional drawable left of the text, and whether it is shown. Each field is a plain
 * value with a getter and setter and no checks.
 */
package com.elreza.appfactory.bean;

/**
 * 按钮样式
 * 
 */
public class ButtonStyleBean {
	/** 按钮文字 */
	private String text;

	/** 背景 */
	private int background;

	/** 选中时背景 */
	private int selectedBackground;

	/** 是否显示 */
	private boolean isShow;

	/** 按钮文字左侧的drawable */
	private int leftDrawable;
	/** 文字颜色 */
	private int textColor;

	public int getBackground() {
		return background;
	}

	public int getLeftDrawable() {
		return leftDrawable;
	}

	public int getSelectedBackground() {
		return selectedBackground;
	}

	/** 获取按钮文字 */
	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}

	/**
	 * Paired with setShow, so bean tools see a boolean property named show; it is false until set.
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setBackground(int background) {
		this.background = background;
	}

	public void setLeftDrawable(int leftDrawable) {
		this.leftDrawable = leftDrawable;
	}

	public void setSelectedBackground(int selectedBackground) {
		this.selectedBackground = selectedBackground;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
}
