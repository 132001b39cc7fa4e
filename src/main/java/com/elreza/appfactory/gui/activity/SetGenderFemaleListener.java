/*
 * Sets the activity's gender text to 女, hides the gender hint and dismisses the gender dialog. The
 * form check only requires this text to be non-blank.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetGenderFemaleListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	SetGenderFemaleListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.genderText.setText("女");
		activity.genderHint.setVisibility(View.GONE);
		activity.genderDialog.dismiss();
	}
}
