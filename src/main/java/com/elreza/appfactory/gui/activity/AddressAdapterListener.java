/*
 * Handles a tap on an address. It records the address id in the activity's shared buffer,
 * refreshes the list, and returns the chosen item to the caller with result code 9 before closing
 * the screen.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;

import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.gui.adapter.SelectionListener;

// 订单中选择收货地址
class AddressAdapterListener implements SelectionListener {
	final AddressListActivity activity;

	AddressAdapterListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int index) {
		UserAddressItemDto item = activity.addressList.get(index);
		// Clearing the buffer before appending keeps exactly one id in it.
		activity.addressIdBuffer.setLength(0);
		activity.addressIdBuffer.append(item.getId());
		activity.adapter.notifyDataSetChanged();
		activity.setResult(9, new Intent().putExtra("addressItem", item));
		activity.finish();
	}

	/**
	 * Ignored; only selection by index is handled.
	 */
	@Override
	public void onValueSelected(String value) {
	}
}
