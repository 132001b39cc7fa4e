/*
 * Ad record with a type, a parameter id and a picture reference, all strings with getters and
 * setters; it is Serializable.
 */
package com.elreza.appfactory.dto;

import java.io.Serializable;

/**
 * 广告的数据模型
 */
public class AdItemDto implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String type;
	private String parameterId;
	private String pic;

	public String getType() {
		return this.type;
	}

	public String getParameterId() {
		return this.parameterId;
	}

	public String getPic() {
		return this.pic;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setParameterId(String parameterId) {
		this.parameterId = parameterId;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
