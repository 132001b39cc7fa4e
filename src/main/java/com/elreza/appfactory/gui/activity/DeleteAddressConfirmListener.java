package com.elreza.appfactory.gui.activity;

import android.content.DialogInterface;

import com.elreza.appfactory.dto.RequestDeleteUserAddressDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class DeleteAddressConfirmListener implements DialogInterface.OnClickListener {
	final AddressListActivity addressListActivity;

	DeleteAddressConfirmListener(AddressListActivity addresslistactivity) {
		addressListActivity = addresslistactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		RequestDeleteUserAddressDto requestdeleteuseraddressdto = new RequestDeleteUserAddressDto();
		requestdeleteuseraddressdto.setPid(addressListActivity.resources
				.getString(R.string.pid));
		requestdeleteuseraddressdto.setSessionid(SessionStore.getCurrentValue());
		requestdeleteuseraddressdto.setMerchantid(addressListActivity.resources
				.getString(R.string.merchantid));
		requestdeleteuseraddressdto
				.setAddressid(addressListActivity.selectedAddressId);
		(new DeleteAddressTask(addressListActivity))
				.execute(new RequestDeleteUserAddressDto[] { requestdeleteuseraddressdto });
	}
}
