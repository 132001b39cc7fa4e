/*
 * Branch list entry with id, name, address, distance, image and hasMedia, all strings passed
 * through without conversion.
 */
package com.elreza.appfactory.dto;

/**
 * 门店列表项的数据模型
 */
public class DetailedSubBranchDto {

	private String id;
	private String name;
	private String address;
	/**
	 * Kept as text, so any unit or format comes from the source; nothing here parses it.
	 */
	private String distance;
	private String img;
	/**
	 * A string rather than a boolean; this class does not interpret its values.
	 */
	private String hasMedia;

	public String getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public String getAddress() {
		return this.address;
	}

	public String getDistance() {
		return this.distance;
	}

	public String getImg() {
		return this.img;
	}

	public String getHasMedia() {
		return this.hasMedia;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setHasMedia(String hasMedia) {
		this.hasMedia = hasMedia;
	}
}
