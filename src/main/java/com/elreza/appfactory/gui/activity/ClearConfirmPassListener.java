/*
 * Empties SetNewPassActivity's confirm-password field on click, leaving the new-password field as
 * it is.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearConfirmPassListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	ClearConfirmPassListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmPasswordInput.setText("");
	}
}
