/*
 * Holds one address record together with ret, cmd and txt, all as strings with a getter and setter
 * each. None has a default, so every field is null until set. UserAddressItemDto has the same
 * address fields without ret, cmd and txt, and neither class converts to the other.
 */
package com.elreza.appfactory.dto;

public class UserAddressDto {
	private String cmd;
	private String id;
	private String streetaddress;
	private String zip;
	private String name;
	private String isdefault;
	private String ret;
	private String txt;
	private String contact;

	public String getCmd() {
		return cmd;
	}

	public String getContact() {
		return contact;
	}

	public String getId() {
		return id;
	}

	/**
	 * Kept as a string, so callers compare its text rather than testing a boolean.
	 */
	public String getIsdefault() {
		return isdefault;
	}

	public String getName() {
		return name;
	}

	public String getRet() {
		return ret;
	}

	public String getStreetaddress() {
		return streetaddress;
	}

	public String getTxt() {
		return txt;
	}

	public String getZip() {
		return zip;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setStreetaddress(String streetaddress) {
		this.streetaddress = streetaddress;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
