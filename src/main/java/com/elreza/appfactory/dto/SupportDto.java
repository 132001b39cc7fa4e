/*
 * Holds a support email and a supportunit string with plain accessors; neither is validated, so
 * the email's format is not checked.
 */
package com.elreza.appfactory.dto;

/**
 * 服务支持的数据模型
 */
public class SupportDto {

	private String email;
	private String supportunit;

	public String getEmail() {
		return this.email;
	}

	public String getSupportunit() {
		return this.supportunit;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setSupportunit(String supportunit) {
		this.supportunit = supportunit;
	}
}
