/*
 * Click listener that copies the trimmed phone and SMS code into the activity, then checks them in
 * order. It stops with a toast at the first failure: a missing phone, an invalid phone, a missing
 * code, or no agreement. Only when all checks pass does it start SmsCodeCheckTask.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class RegisterSubmitListener implements android.view.View.OnClickListener {
	final RegisterActivity activity;

	RegisterSubmitListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(View view) {
		// Saved on the activity because SmsCodeCheckTask reads phone and smsCode from there.
		activity.phone = activity.phoneEditText.getText().toString().trim();
		activity.smsCode = activity.smsCodeEditText.getText().toString().trim();
		if (activity.phone.equals("")) {
			AppUtils.showCenterToast(activity, "请输入手机号！", Toast.LENGTH_SHORT);
			return;
		}
		if (!AppUtils.isValidPhone(activity.phone)) {
			AppUtils.showCenterToast(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.smsCode.equals("")) {
			AppUtils.showCenterToast(activity, "请输入验证码！", Toast.LENGTH_SHORT);
			return;
		}
		if (!activity.agreed) {
			AppUtils.showCenterToast(activity.context, "您还未同意商户用户协议", Toast.LENGTH_SHORT);
			return;
		} else {
			(new SmsCodeCheckTask(activity)).execute(new Void[0]);
			return;
		}
	}
}
