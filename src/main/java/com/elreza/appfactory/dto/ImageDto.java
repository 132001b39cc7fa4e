/*
 * Single image reference that is Parcelable, so it can be carried in Intents and Bundles.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片的数据模型
 */
public class ImageDto implements Parcelable {

	private String img;

	public String getImg() {
		return this.img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only img; createFromParcel must read the same fields in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(img);
	}

	/**
	 * Static Creator that Parcelable requires; it rebuilds an ImageDto by reading back the single
	 * string.
	 */
	public static final Parcelable.Creator<ImageDto> CREATOR = new Parcelable.Creator<ImageDto>() {
		public ImageDto createFromParcel(Parcel source) {
			ImageDto p = new ImageDto();
			p.img = source.readString();
			return p;
		}

		public ImageDto[] newArray(int size) {
			return new ImageDto[size];
		}
	};
}
