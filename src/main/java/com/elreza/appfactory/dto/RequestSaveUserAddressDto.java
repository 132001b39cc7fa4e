/*
 * Collects the fields for saving a user address: the address id, contact name and phone, street
 * address, zip code and default flag, plus the pid, merchant id and session id that the other
 * request objects here also carry. Every field is a String with a plain getter and setter and no
 * validation.
 */
package com.elreza.appfactory.dto;

/**
 * 保存用户地址的dto
 */
public class RequestSaveUserAddressDto {
	
    /**
     * Defaults to "SaveUserAddress"; only setCmd changes it.
     */
    private String cmd = "SaveUserAddress";
	
	/**
	 * 地址id
	 */
	private String id;
	/**
	 * 联系人姓名
	 */
	private String name;
	/**
	 * 联系人电话
	 */
	private String contact;
	/**
	 * 地址
	 */
	private String streetaddress;
	/**
	 * 邮编
	 */
	private String zip;
	/**
	 * 是否默认
	 */
	private String isdefault;
	
	
	private String pid;
	private String merchantid;
	private String sessionid;

	public String getCmd() {
		return cmd;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContact() {
		return contact;
	}

	public String getStreetaddress() {
		return streetaddress;
	}

	public String getZip() {
		return zip;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public String getPid() {
		return pid;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setStreetaddress(String streetaddress) {
		this.streetaddress = streetaddress;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 * The default flag is a String, not a boolean, so whatever text the caller passes is kept
	 * unchanged.
	 */
	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
}
