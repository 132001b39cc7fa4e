/*
 * Voucher detail reply from getMyVoucherDetail: the ret/cmd envelope plus name, showprice, the
 * xiaofeistarttime and xiaofeiendtime strings, code, desc and a KeyValueDto flag.
 */
package com.elreza.appfactory.dto;

/**
 * 代金券详情的数据模型
 */
public class MyVoucherDetailDto {

	/**
	 * Always "0" when returned by ApiServiceImpl, since check throws on anything else before
	 * binding.
	 */
	private String ret;
	private String cmd;
	private String name;
	/**
	 * Held as display text; no numeric conversion is done.
	 */
	private String showprice;
	private String xiaofeistarttime;
	private String xiaofeiendtime;
	/**
	 * Kept as a string, so leading zeros in the code are preserved.
	 */
	private String code;
	private String desc;
	/**
	 * A nested object rather than a string. If the reply's flag is not a JSON object, binding
	 * fails and the typed post reports a parse failure.
	 */
	private KeyValueDto flag;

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
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShowprice() {
		return showprice;
	}

	public void setShowprice(String showprice) {
		this.showprice = showprice;
	}

	public String getXiaofeistarttime() {
		return xiaofeistarttime;
	}

	public void setXiaofeistarttime(String xiaofeistarttime) {
		this.xiaofeistarttime = xiaofeistarttime;
	}

	public String getXiaofeiendtime() {
		return xiaofeiendtime;
	}

	public void setXiaofeiendtime(String xiaofeiendtime) {
		this.xiaofeiendtime = xiaofeiendtime;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public KeyValueDto getFlag() {
		return flag;
	}

	public void setFlag(KeyValueDto flag) {
		this.flag = flag;
	}
}
