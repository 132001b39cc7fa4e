/*
 * Holds one address entry and lets Android pass it between components through a Parcel.
 * writeToParcel writes the six string fields in a fixed order. CREATOR.createFromParcel reads them
 * back in that same order into a fresh object, so the two sequences must stay in step. Both sides
 * assign the fields directly, without the setters.
 */
package com.elreza.appfactory.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddressItemDto implements Parcelable {

	String id;
	String streetaddress;
	String zip;
	String contact;
	String name;
	String isdefault;

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no special contents, such as file descriptors.
		return 0;
	}

	public String getContact() {
		return contact;
	}

	public String getId() {
		return id;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public String getName() {
		return name;
	}

	public String getStreetaddress() {
		return streetaddress;
	}

	public String getZip() {
		return zip;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStreetaddress(String streetaddress) {
		this.streetaddress = streetaddress;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(streetaddress);
		dest.writeString(zip);
		// Name is written before contact, the opposite of their field order. createFromParcel
		// reads them in this same order, so changing only one side would swap the two values.
		dest.writeString(name);
		dest.writeString(contact);
		dest.writeString(isdefault);
	}

	public static final Parcelable.Creator<UserAddressItemDto> CREATOR = new Parcelable.Creator<UserAddressItemDto>() {
		// 复写方法
		public UserAddressItemDto createFromParcel(Parcel source) {

			UserAddressItemDto p = new UserAddressItemDto();
			p.id = source.readString();
			p.streetaddress = source.readString();
			p.zip = source.readString();
			p.name = source.readString();
			p.contact = source.readString();
			p.isdefault = source.readString();

			return p;
		}

		public UserAddressItemDto[] newArray(int size) {
			return new UserAddressItemDto[size];
		}

	};
}
