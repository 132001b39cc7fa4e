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
		activity.phone = activity.phoneEditText.getText().toString().trim();
		activity.smsCode = activity.smsCodeEditText.getText().toString().trim();
		if (activity.phone.equals("")) {
			AppUtils.showCenterToast(activity, "\u8BF7\u8F93\u5165\u624B\u673A\u53F7\uFF01", Toast.LENGTH_SHORT);
			return;
		}
		if (!AppUtils.isValidPhone(activity.phone)) {
			AppUtils.showCenterToast(activity, "\u8BF7\u586B\u5199\u6B63\u786E\u7684\u624B\u673A\u53F7\uFF01", Toast.LENGTH_SHORT);
			return;
		}
		if (activity.smsCode.equals("")) {
			AppUtils.showCenterToast(activity, "\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801\uFF01", Toast.LENGTH_SHORT);
			return;
		}
		if (!activity.agreed) {
			AppUtils.showCenterToast(activity.context, "\u60A8\u8FD8\u672A\u540C\u610F\u5546\u6237\u7528\u6237\u534F\u8BAE", Toast.LENGTH_SHORT);
			return;
		} else {
			(new SmsCodeCheckTask(activity)).execute(new Void[0]);
			return;
		}
	}
}
