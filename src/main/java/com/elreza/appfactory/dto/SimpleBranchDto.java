/*
 * Holds a branch name and phone number and implements Parcelable, so lists of branches can be
 * written inside PtGoodsDetailsDto. writeToParcel writes name and then phone, and CREATOR reads
 * them back in that same order.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店名称和电话的数据模型
 */
public class SimpleBranchDto implements Parcelable {

	private String name;
	private String phone;

	public String getName() {
		return this.name;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setName(String name) {
		this.name = name;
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
		// The read order in createFromParcel must match this write order; swapping it would put
		// the phone number into name.
		dest.writeString(name);
		dest.writeString(phone);
	}

	public static final Parcelable.Creator<SimpleBranchDto> CREATOR = new Parcelable.Creator<SimpleBranchDto>() {
		public SimpleBranchDto createFromParcel(Parcel source) {
			SimpleBranchDto p = new SimpleBranchDto();
			p.name = source.readString();
			p.phone = source.readString();
			return p;
		}

		public SimpleBranchDto[] newArray(int size) {
			return new SimpleBranchDto[size];
		}
	};
}
