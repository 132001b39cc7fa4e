package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearFieldListener implements android.view.View.OnClickListener {
	final SaveAddressActivity activity;

	ClearFieldListener(SaveAddressActivity saveaddressactivity) {
		activity = saveaddressactivity;
	}

	public void onClick(View view) {
		activity.nameEditText.setText("");
	}
}
