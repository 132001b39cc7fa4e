/*
 * Wraps a single phone string and implements Parcelable so that it can travel inside an Intent or
 * a Bundle. writeToParcel and CREATOR each handle exactly that one string, so adding a field means
 * changing both of them in the same order.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电话的数据模型
 */
public class PhoneDto implements Parcelable {

	private String phone;

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null phone is written as null, and readString returns it as null.
		dest.writeString(phone);
	}

	public static final Parcelable.Creator<PhoneDto> CREATOR = new Parcelable.Creator<PhoneDto>() {
		public PhoneDto createFromParcel(Parcel source) {
			PhoneDto p = new PhoneDto();
			p.phone = source.readString();
			return p;
		}

		public PhoneDto[] newArray(int size) {
			return new PhoneDto[size];
		}
	};
}
