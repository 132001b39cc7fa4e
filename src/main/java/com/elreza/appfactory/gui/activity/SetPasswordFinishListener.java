/*
 * Closes SetPasswordActivity on click, dropping any typed password without starting a registration
 * request.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetPasswordFinishListener implements View.OnClickListener {
	final SetPasswordActivity activity;

	SetPasswordFinishListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
