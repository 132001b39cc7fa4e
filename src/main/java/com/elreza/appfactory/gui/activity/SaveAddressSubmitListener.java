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
		activity.zip = activity.zipEditText.getText().toString().trim();
		if (activity.name.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"\u8BF7\u8F93\u5165\u6536\u8D27\u4EBA\u59D3\u540D", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.phone.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"\u8BF7\u8F93\u5165\u8054\u7CFB\u7535\u8BDD", Toast.LENGTH_SHORT);
			return;
		}
		if (!activity.isPhoneValid(activity.phone)) {
			AppUtils.showCenterToast(activity.context,
					"\u8BF7\u8F93\u5165\u683C\u5F0F\u6B63\u786E\u7684\u7535\u8BDD\u53F7\u7801", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.address.equals("")) {
			AppUtils.showCenterToast(activity.context,
					"\u8BF7\u8F93\u5165\u6536\u8D27\u5730\u5740", Toast.LENGTH_SHORT);
		} else {
			(new SaveAddressTask(activity)).execute(new Void[0]);
		}
	}
}
