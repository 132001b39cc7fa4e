/*
 * Works like the other gender listeners but writes 中性 into the gender text before hiding the hint
 * and closing the dialog.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetGenderNeutralListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	SetGenderNeutralListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.genderText.setText("中性");
		activity.genderHint.setVisibility(View.GONE);
		activity.genderDialog.dismiss();
	}
}
