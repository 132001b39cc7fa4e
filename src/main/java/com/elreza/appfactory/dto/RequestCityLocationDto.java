/*
 * Mutable request holder carrying a preset command string, an identifier, a session id and a
 * location string, each with plain accessors.
 */
package com.elreza.appfactory.dto;

public class RequestCityLocationDto {

	private String cmd = "GetCitysLocation";

	private String pid;
	private String sessionid;
	/**
	 * Opaque string; the class applies no format or parsing to it.
	 */
	private String location;

	public String getCmd() {
		return cmd;
	}

	public String getLocation() {
		return location;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
