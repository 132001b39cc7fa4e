/*
 * Opens SaveAddressActivity for a result with request code 200, so the result comes back to
 * AddressListActivity under that code.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

// 新增收货地址
class AddAddressClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	AddAddressClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, SaveAddressActivity.class), 200);
	}
}
