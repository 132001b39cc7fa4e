/*
 * Click listener that finishes its SaveAddressActivity without saving anything from the form
 * itself.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class CloseAddressListener implements android.view.View.OnClickListener {
	final SaveAddressActivity activity;

	CloseAddressListener(SaveAddressActivity saveAddressActivity) {
		activity = saveAddressActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
