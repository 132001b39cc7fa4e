/*
 * Dialog button listener that builds a delete-address request and runs DeleteAddressTask with it.
 * The request carries the pid and merchantid string resources, the current session id and the
 * activity's selected address id.
 */
package com.elreza.appfactory.gui.activity;

import android.content.DialogInterface;

import com.elreza.appfactory.dto.RequestDeleteUserAddressDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class DeleteAddressConfirmListener implements DialogInterface.OnClickListener {
	final AddressListActivity addressListActivity;

	DeleteAddressConfirmListener(AddressListActivity activity) {
		addressListActivity = activity;
	}

	/**
	 * The which argument is ignored, so any button this listener is attached to starts the
	 * deletion.
	 */
	public void onClick(DialogInterface dialog, int which) {
		RequestDeleteUserAddressDto request = new RequestDeleteUserAddressDto();
		request.setPid(addressListActivity.resources
				.getString(R.string.pid));
		request.setSessionid(SessionStore.getCurrentValue());
		request.setMerchantid(addressListActivity.resources
				.getString(R.string.merchantid));
		request
				.setAddressid(addressListActivity.selectedAddressId);
		new DeleteAddressTask(addressListActivity).execute(request);
	}
}
