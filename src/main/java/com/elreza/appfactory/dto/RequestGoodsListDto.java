/*
 * Mutable request holder for a goods list. It holds string fields under a preset command, plus two
 * non-string settings, an int and a boolean, which callers read back through their own accessors.
 */
package com.elreza.appfactory.dto;

public class RequestGoodsListDto {

	private String cmd = "GoodsList";

	private String pid;
	private String merchantid;
	private String sessionid;
	/**
	 * Starts as "0" and p starts empty, while sort and tag have no default and stay null until
	 * set.
	 */
	private String timestamp = "0";
	private String p = "";
	private String sort;
	private String tag;
	// 刷新是否发送请求
	private int isSend;
	// 是否从缓存加载
	private boolean isLoadFromCache;
	
	public String getCmd() {
		return cmd;
	}

	
	/**
	 * isSend is an int that defaults to 0, and this class defines no named values for it.
	 */
	public int getIsSend() {
		return isSend;
	}


	public String getMerchantid() {
		return merchantid;
	}

	public String getP() {
		return p;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public String getSort() {
		return sort;
	}

	public String getTag() {
		return tag;
	}

	public String getTimestamp() {
		return timestamp;
	}
	
	/**
	 * The boolean getter uses the is-prefix form, so the field isLoadFromCache pairs with
	 * setLoadFromCache rather than setIsLoadFromCache.
	 */
	public boolean isLoadFromCache() {
		return isLoadFromCache;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public void setLoadFromCache(boolean isLoadFromCache) {
		this.isLoadFromCache = isLoadFromCache;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
