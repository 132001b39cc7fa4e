/*
 * Holds a user's login profile fields plus ret and cmd, with a getter and setter for each. It
 * implements Serializable, so the whole object can be written and read back by Java serialization.
 */
package com.elreza.appfactory.dto;

import java.io.Serializable;

public class UserLoginDto implements Serializable {
	/**
	 * 用户登录数据实体
	 */
	private static final long serialVersionUID = 1L;
	private String ret;
	private String cmd;
	private String nickname;
	private String username;
	/**
	 * Serializing this object fails with NotSerializableException if img holds an ImageDto that is
	 * not itself Serializable; a null img serializes fine.
	 */
	private ImageDto img;
	/**
	 * Score and coupons are strings, so any arithmetic on them needs parsing first.
	 */
	private String score;
	private String sex;
	private String birth;
	private String coupons;
	public String getBirth() {
		return birth;
	}
	public String getCmd() {
		return cmd;
	}
	public String getCoupons() {
		return coupons;
	}
	public ImageDto getImg() {
		return img;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRet() {
		return ret;
	}
	
	public String getScore() {
		return score;
	}
	public String getSex() {
		return sex;
	}
	public String getUsername() {
		return username;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	
	public void setCoupons(String coupons) {
		this.coupons = coupons;
	}
	public void setImg(ImageDto img) {
		this.img = img;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	
	public void setScore(String score) {
		this.score = score;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
