/*
 * Empties SetPasswordActivity's first password field on click, without touching the confirm field.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {
	final SetPasswordActivity activity;

	ClearPasswordListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordInput.setText("");
	}
}
