/*
 * Forwards a row's fixed position to the owning adapter's listener on click, and does nothing
 * while that listener is null.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {

	final UserAddressAdapter owner;
	
	final int position;

	ChoiceClickListener(UserAddressAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.listener != null) {
			owner.listener.onIndexSelected(position);
		}
	}
}
