/*
 * Holds the push registration response, the ret and cmd strings plus a sessionid, with plain
 * accessors and no checking, so all three are null until set.
 */
package com.elreza.appfactory.dto;

/**
 * 推送注册的数据模型
 */
public class PushDto {

	private String ret;
	private String cmd;
	private String sessionid;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public String getSessionid() {
		return this.sessionid;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
}
