/*
 * Wraps a single list of special goods with a getter and setter; the list is null until set.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 主页面细目的数据列表
 */
public class MainFormListDto {
	private ArrayList<SpecialGoodsDto> list;

	public ArrayList<SpecialGoodsDto> getList() {
		return this.list;
	}

	public void setList(ArrayList<SpecialGoodsDto> list) {
		this.list = list;
	}

}
