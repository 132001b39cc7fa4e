/*
 * Checks the member form in the order nickname, gender, birthday, and toasts only the first
 * missing field. When all are filled, it submits and disables the submit button.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class SubmitFormClickListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	SubmitFormClickListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		// 获取用户输入的信息
		activity.nickname = activity.nicknameEdit.getText().toString();
		if (activity.nickname.equals("")) {
			AppUtils.showToast(activity, "请填写昵称！", Toast.LENGTH_SHORT);
		} else if (activity.genderText.getText().toString().trim().equals("")) {
			AppUtils.showToast(activity, "请选择性别！", Toast.LENGTH_SHORT);
		} else if (activity.birthdayText.getText().toString().trim().equals("")) {
			AppUtils.showToast(activity, "请选择生日！", Toast.LENGTH_SHORT);
		} else {
			activity.submitMemberInfo();
			// Disabling the button after submitMemberInfo keeps further clicks from submitting
			// again while it stays disabled.
			activity.submitButton.setEnabled(false);
		}
	}
}
