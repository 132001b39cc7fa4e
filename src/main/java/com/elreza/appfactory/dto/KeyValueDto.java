/*
 * Key/value string pair that is both Parcelable and Serializable; MyVoucherDetailDto holds one as
 * its flag.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 键值对的数据模型
 */
public class KeyValueDto implements Parcelable, Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps accepting earlier serialized streams.
	 */
	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public String getKey() {
		return this.key;
	}

	public String getValue() {
		return this.value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes key, then value. createFromParcel reads them back in that order, so adding a field
	 * means changing both methods together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(value);
	}

	/**
	 * Static CREATOR that Parcelable requires; newArray only allocates, leaving every entry null.
	 */
	public static final Parcelable.Creator<KeyValueDto> CREATOR = new Parcelable.Creator<KeyValueDto>() {
		public KeyValueDto createFromParcel(Parcel source) {
			KeyValueDto p = new KeyValueDto();
			p.key = source.readString();
			p.value = source.readString();
			return p;
		}

		public KeyValueDto[] newArray(int size) {
			return new KeyValueDto[size];
		}
	};
}
