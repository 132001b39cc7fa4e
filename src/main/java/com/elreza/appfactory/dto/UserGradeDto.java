/*
 * Holds a grade record: ret and cmd, an ImageDto, and text fields such as number, level, flag,
 * detail and lifetime, plus a start date and an end date. Each field has a plain getter and
 * setter, and none has a default. The class does not parse the dates or check their order.
 */
package com.elreza.appfactory.dto;

public class UserGradeDto {

	private String ret;
	private String cmd;
	private String grade;
	private ImageDto img;
	private String number;
	/**
	 * Both dates are plain strings, so comparing or formatting them is left to the caller.
	 */
	private String startdate;
	private String enddate;
	private String level;
	private String flag;
	private String detail;
	private String lifetime;

	public String getCmd() {
		return cmd;
	}

	public String getDetail() {
		return detail;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getFlag() {
		return flag;
	}

	public String getGrade() {
		return grade;
	}

	/**
	 * Returns the same ImageDto object held here, so changes to it affect this record.
	 */
	public ImageDto getImg() {
		return img;
	}

	public String getLevel() {
		return level;
	}

	public String getLifetime() {
		return lifetime;
	}

	public String getNumber() {
		return number;
	}

	public String getRet() {
		return ret;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setImg(ImageDto img) {
		this.img = img;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLifetime(String lifetime) {
		this.lifetime = lifetime;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

}
