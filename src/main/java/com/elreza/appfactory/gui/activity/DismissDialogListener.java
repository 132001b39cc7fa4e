/*
 * Dismisses ApplyMemberActivity's gender dialog on click without changing the chosen gender text.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	DismissDialogListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.genderDialog.dismiss();
	}
}
