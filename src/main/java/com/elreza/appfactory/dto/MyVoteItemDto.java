/*
 * One entry of the user's votes: id, name, image, key and vote time, all strings.
 */
package com.elreza.appfactory.dto;

/**
 * 我的投票项的数据模型
 */
public class MyVoteItemDto {

	private String id;
	private String name;
	private String img;
	/**
	 * Passed through unchanged; this class gives it no meaning.
	 */
	private String key;
	/**
	 * Kept as the source text; no date parsing happens here.
	 */
	private String votetime;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getImg() {
		return this.img;
	}

	public String getKey() {
		return this.key;
	}

	public String getVotetime() {
		return this.votetime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setVotetime(String votetime) {
		this.votetime = votetime;
	}
}
