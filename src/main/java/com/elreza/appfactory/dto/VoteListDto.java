/*
 * Holds ret, cmd, p and a list of VoteDto entries, each with a getter and setter.
 */
package com.elreza.appfactory.dto;

import java.util.ArrayList;

/**
 *     【投票】，支持批量投票
 */
public class VoteListDto {

	private String ret;
	/**
	 * Starts as "VoteList", which setCmd may overwrite.
	 */
	private String cmd = "VoteList";
	private String p;
	private ArrayList<VoteDto> votes;

	public String getCmd() {
		return cmd;
	}

	public String getP() {
		return p;
	}

	public String getRet() {
		return ret;
	}

	/**
	 * Returns the stored list, or null if it was never set.
	 */
	public ArrayList<VoteDto> getVotes() {
		return votes;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public void setVotes(ArrayList<VoteDto> votes) {
		this.votes = votes;
	}

}
