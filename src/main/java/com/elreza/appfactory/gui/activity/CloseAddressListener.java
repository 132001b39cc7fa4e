package com.elreza.appfactory.gui.activity;

import android.view.View;

class CloseAddressListener implements android.view.View.OnClickListener {
	final SaveAddressActivity activity;

	CloseAddressListener(SaveAddressActivity saveaddressactivity) {
		activity = saveaddressactivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
