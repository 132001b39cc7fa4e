/*
 * Click listener that finishes the given AddressListActivity, closing the address list.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final AddressListActivity activity;

	BackClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
