/*
 * Reply of getMyVotes: the ret/cmd envelope, a MyVoteItemDto list and a p string, the same shape
 * as MyOrdersListDto.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 * 我的投票的数据模型
 */
public class MyVotesDto {

	private String ret;
	private String cmd;
	/**
	 * Null if the reply has no votes field; an empty array gives an empty list.
	 */
	private ArrayList<MyVoteItemDto> votes;
	private String p;

	public String getRet() {
		return this.ret;
	}

	public String getCmd() {
		return this.cmd;
	}

	public ArrayList<MyVoteItemDto> getVotes() {
		return this.votes;
	}

	public String getP() {
		return this.p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setVotes(ArrayList<MyVoteItemDto> votes) {
		this.votes = votes;
	}

	public void setP(String p) {
		this.p = p;
	}
}
