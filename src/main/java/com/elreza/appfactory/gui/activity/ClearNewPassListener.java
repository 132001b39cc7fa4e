/*
 * Empties SetNewPassActivity's new-password field on click; ClearConfirmPassListener clears the
 * confirm field.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearNewPassListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	ClearNewPassListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newPasswordInput.setText("");
	}
}
