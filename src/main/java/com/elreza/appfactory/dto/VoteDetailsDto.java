/*
 * Holds one vote's details: its title, description, end date, images and the list of options. For
 * users who already voted, it also holds the result list and their own choice. Each field has a
 * plain getter and setter, and only count has a default.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 网友投票dto
 * 
 */
public class VoteDetailsDto {
	private String ret;
	private String cmd;
	private String code; // 状态码

	private String name; // 标题论坛
	private String flag; // 1.未投过票，2.已经投过票。3.已经投过一次。。只能进行批量投票
	private String timestamp; // 投票结果更新时间戳
	private ArrayList<ImageDto> imgs;

	private String desc; // 投票描述
	private String enddate; // 结束时间
	private ArrayList<VoteItemDto> votes; // 投票列表
	private String myresult; // 我选择的投票结果内容

	/**
	 * Starts as "0", so getCount returns "0" rather than null before any setCount call.
	 */
	private String count = "0"; // 参与投票人数 ，暂未用
	private ArrayList<VoteItemDto> result; // 投票列表结果,只有已经投票了的有

	public String getCmd() {
		return cmd;
	}

	public String getCode() {
		return code;
	}

	public String getCount() {
		return count;
	}

	public String getDesc() {
		return desc;
	}

	public String getEnddate() {
		return enddate;
	}

	/**
	 * Returned as text, so the three states documented on the field are compared as strings.
	 */
	public String getFlag() {
		return flag;
	}

	public ArrayList<ImageDto> getImgs() {
		return imgs;
	}

	public String getMyresult() {
		return myresult;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns null until setResult runs, so check it before iterating.
	 */
	public ArrayList<VoteItemDto> getResult() {
		return result;
	}

	public String getRet() {
		return ret;
	}

	/**
	 * Stored as an unparsed string; this class only holds it and does nothing else with it.
	 */
	public String getTimestamp() {
		return timestamp;
	}

	public ArrayList<VoteItemDto> getVotes() {
		return votes;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setImgs(ArrayList<ImageDto> imgs) {
		this.imgs = imgs;
	}

	public void setMyresult(String myresult) {
		this.myresult = myresult;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResult(ArrayList<VoteItemDto> result) {
		this.result = result;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setVotes(ArrayList<VoteItemDto> votes) {
		this.votes = votes;
	}

}
