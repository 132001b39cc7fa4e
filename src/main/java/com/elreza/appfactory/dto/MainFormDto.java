/*
 * Holds the main page data: a name, the bc image entries, the four special-goods lists tp, jx, cx
 * and pt, status strings and a web-load flag. loadFromWebSuccess defaults to true here, unlike
 * GoodsListDto and BranchFilterDto where it starts false. A fresh instance therefore reports
 * success until a setter says otherwise.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的细目+品牌名称+广播的数据模型
 */
public class MainFormDto {
	// 是否从网络下载数据成功
	private boolean loadFromWebSuccess = true;

	/**
	 * Starts as the string "0", so getTimestamp never returns null unless a caller sets null.
	 */
	private String timestamp = "0";

	private String cmd;

	private String ret;

	private String name;

	// 广播最新提示的数据
	private ArrayList<ImageShowDto> bc;

	// 最新的团购
	private List<SpecialGoodsDto> tp;

	// 大拇指的推荐
	private List<SpecialGoodsDto> jx;

	// 限时促销
	private List<SpecialGoodsDto> cx;

	// 拼团模块
	private List<SpecialGoodsDto> pt;

	/**
	 * bc is typed as ArrayList while the four goods lists use List, so setBc needs an ArrayList
	 * argument.
	 */
	public ArrayList<ImageShowDto> getBc() {
		return this.bc;
	}

	public String getCmd() {
		return this.cmd;
	}

	public List<SpecialGoodsDto> getCx() {
		return this.cx;
	}

	public List<SpecialGoodsDto> getJx() {
		return this.jx;
	}

	public String getName() {
		return this.name;
	}

	public List<SpecialGoodsDto> getPt() {
		return this.pt;
	}

	public String getRet() {
		return this.ret;
	}

	public String getTimestamp() {
		return this.timestamp;
	}

	public List<SpecialGoodsDto> getTp() {
		return this.tp;
	}

	public boolean isLoadFromWebSuccess() {
		return this.loadFromWebSuccess;
	}

	public void setBc(ArrayList<ImageShowDto> bc) {
		this.bc = bc;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setCx(List<SpecialGoodsDto> cx) {
		this.cx = cx;
	}

	public void setJx(List<SpecialGoodsDto> jx) {
		this.jx = jx;
	}

	/**
	 * Callers must clear this flag explicitly when loading fails, because the default is true.
	 */
	public void setLoadFromWebSuccess(boolean loadFromWebSuccess) {
		this.loadFromWebSuccess = loadFromWebSuccess;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPt(List<SpecialGoodsDto> pt) {
		this.pt = pt;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setTp(List<SpecialGoodsDto> tp) {
		this.tp = tp;
	}

}
