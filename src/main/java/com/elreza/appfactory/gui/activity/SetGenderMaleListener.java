/*
 * Records 男 as the chosen gender in the activity's gender text, hides the hint and closes the
 * gender dialog, mirroring the female and neutral listeners.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SetGenderMaleListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	SetGenderMaleListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		// 用来显示用户选择的性别
		activity.genderText.setText("男");
		// 选完性别，隐藏提示文字
		activity.genderHint.setVisibility(View.GONE);
		activity.genderDialog.dismiss();
	}
}
