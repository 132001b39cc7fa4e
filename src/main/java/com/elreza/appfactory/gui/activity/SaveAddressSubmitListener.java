/*
 * Click listener that copies the four trimmed form fields into the activity, then checks name,
 * phone presence, phone format and address in that order. It stops with a toast at the first
 * failure; otherwise it starts SaveAddressTask.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class SaveAddressSubmitListener implements android.view.View.OnClickListener {
	final SaveAddressActivity activity;

	SaveAddressSubmitListener(SaveAddressActivity saveAddressActivity) {
		activity = saveAddressActivity;
	}

	public void onClick(View view) {
		activity.name = activity.nameEditText.getText().toString().trim();
		activity.phone = activity.phoneEditText.getText().toString().trim();
		activity.address = activity.addressEditText.getText().toString().trim();
		// The zip code is copied but never checked, so an empty zip passes.
		activity.zip = activity.zipEditText.getText().toString().trim();
		if (activity.name.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"请输入收货人姓名", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.phone.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"请输入联系电话", Toast.LENGTH_SHORT);
			return;
		}
		// Uses the activity's own phone check, not the AppUtils.isValidPhone used on the
		// registration screen.
		if (!activity.isPhoneValid(activity.phone)) {
			AppUtils.showCenterToast(activity.context,
					"请输入格式正确的电话号码", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.address.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"请输入收货地址", Toast.LENGTH_SHORT);
		} else {
			(new SaveAddressTask(activity)).execute(new Void[0]);
		}
	}
}
