/*
 * Holds an error reply made up of the command it refers to, an error code and the error text, each
 * a plain string.
 */
package com.elreza.appfactory.dto;

/**
 * 出错返回dto
 */
public class ReturnErrorDto {
	/** 
	 * 返回的是哪个接口的错误信息 
	 */
	private String cmd;
	/** 出错代码 */
	private String ret;
	/** 错误信息 */
	private String txt;
	/**
	 * Unlike the request objects, cmd has no default here, so it is null until setCmd runs.
	 */
	public String getCmd() {
		return cmd;
	}
	public String getRet() {
		return ret;
	}
	public String getTxt() {
		return txt;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public void setTxt(String txt) {
		this.txt = txt;
	}
	
}
