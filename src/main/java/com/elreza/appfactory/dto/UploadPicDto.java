/*
 * Carries the values of one photo upload: a session id, pid, merchant id and the image as a
 * string.
 */
package com.elreza.appfactory.dto;

public class UploadPicDto {

	/**
	 * Fixed at "UserPhoto"; the class has no getter or setter for it, so nothing here changes it.
	 */
	private String cmd = "UserPhoto";
	private String sessionid;
	private String pid;
	private String img;
	private String merchantid;

	public String getImg() {
		return img;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public String getPid() {
		return pid;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
