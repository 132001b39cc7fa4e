/*
 * Wraps ret, cmd and a list of UserAddressItemDto entries, each reached through its getter and
 * setter.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

public class UserAddressListDto {
	private String cmd;
	private String ret;
	private ArrayList<UserAddressItemDto> useraddresslist;
	
	public String getCmd() {
		return cmd;
	}
	public String getRet() {
		return ret;
	}
	
	/**
	 * Returns the stored list itself; it is null until setUseraddresslist runs.
	 */
	public ArrayList<UserAddressItemDto> getUseraddresslist() {
		return useraddresslist;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	
	public void setUseraddresslist(ArrayList<UserAddressItemDto> useraddresslist) {
		this.useraddresslist = useraddresslist;
	}
	
}
