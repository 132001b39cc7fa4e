/*
 * Checks SetNewPassActivity's new and confirm password fields and, if both checks pass, runs
 * SetNewPassTask.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class SetNewPassSubmitListener implements View.OnClickListener {
	final SetNewPassActivity activity;

	SetNewPassSubmitListener(SetNewPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both values are trimmed and stored on the activity, where SetNewPassTask later reads
		// newPassword.
		activity.newPassword = activity.newPasswordInput.getText()
				.toString().trim();
		activity.confirmPassword = activity.confirmPasswordInput.getText()
				.toString().trim();
		if (activity.newPassword.length() < 6
				|| activity.confirmPassword.length() < 6) {
			AppUtils.showCenterToast(activity.context, "密码长度6-16位请重新填写！",
					Toast.LENGTH_SHORT);
			return;
		}
		// Example: "abcdef" and "abcdeg" both pass the length check but stop here.
		if (!activity.newPassword.equals(activity.confirmPassword)) {
			AppUtils.showCenterToast(activity.context, "密码输入不一致！",
					Toast.LENGTH_SHORT);
			return;
		}
		// 网络接口
		new SetNewPassTask(activity).execute();
	}
}
