/*
 * On a long press, stores the pressed address's id on the activity and asks the activity to
 * confirm the deletion.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.AdapterView;

// 长按删除收货地址
class AddressLongClickListener implements AdapterView.OnItemLongClickListener {
	final AddressListActivity activity;

	AddressLongClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is offset by one from addressList, so position 1 maps to index 0.
		// Position 0 and positions past the end are rejected.
		int index = position - 1;
		if (index < 0 || index >= activity.addressList.size()) {
			// Returning false leaves the long press unconsumed.
			return false;
		}
		activity.selectedAddressId = activity.addressList.get(index).getId();
		activity.showDeleteConfirm();
		return true;
	}
}
