/*
 * Closes SetNewPassActivity on click without checking or sending the typed passwords.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetNewPassFinishListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	SetNewPassFinishListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
