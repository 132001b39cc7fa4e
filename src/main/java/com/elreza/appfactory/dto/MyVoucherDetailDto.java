package com.elreza.appfactory.dto;

/**
 * 代金券详情的数据模型
 */
public class MyVoucherDetailDto {

	private String ret;
	private String cmd;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
}
