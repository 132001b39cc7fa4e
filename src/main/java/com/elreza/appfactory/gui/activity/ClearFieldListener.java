/*
 * Click listener that empties the name field of its SaveAddressActivity and leaves every other
 * form field as it is.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearFieldListener implements android.view.View.OnClickListener {
	final SaveAddressActivity activity;

	ClearFieldListener(SaveAddressActivity saveAddressActivity) {
		activity = saveAddressActivity;
	}

	public void onClick(View view) {
		activity.nameEditText.setText("");
	}
}
