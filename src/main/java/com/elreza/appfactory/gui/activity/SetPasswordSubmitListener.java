/*
 * Checks SetPasswordActivity's two password fields and starts RegisterTask when they pass.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class SetPasswordSubmitListener implements View.OnClickListener {
	final SetPasswordActivity activity;

	SetPasswordSubmitListener(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.password = activity.passwordInput.getText().toString().trim();
		activity.confirmPassword = activity.confirmPasswordInput.getText()
				.toString().trim();
		// Trimmed length must be 6 to 16 inclusive: "12345" and a 17-character entry are both
		// rejected.
		if (activity.password.length() < 6 || activity.password.length() > 16) {
			AppUtils.showCenterToast(activity, "密码长度6-16位请重新填写！",
					Toast.LENGTH_SHORT);
			return;
		}
		// Only password gets the length check; a confirm value that differs is caught here
		// instead.
		if (!activity.password.equals(activity.confirmPassword)) {
			AppUtils.showCenterToast(activity, "密码输入不一致！", Toast.LENGTH_SHORT);
			return;
		}
		new RegisterTask(activity).execute();
	}
}
