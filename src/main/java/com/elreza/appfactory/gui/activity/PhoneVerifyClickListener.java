/*
 * Click listener that trims the phone field into activity.phone and shows a toast if the number is
 * empty or invalid. Otherwise it starts SendSmsCodeTask to request a code.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class PhoneVerifyClickListener implements android.view.View.OnClickListener {
    final RegisterActivity activity;

    PhoneVerifyClickListener(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void onClick(View view) {
        // Stored on the activity because SendSmsCodeTask reads phone from there rather than from a
        // parameter.
        activity.phone = activity.phoneEditText.getText().toString().trim();
        if (activity.phone.equals("")) {
            AppUtils.showCenterToast(activity, "请输入手机号！", Toast.LENGTH_SHORT);
            return;
        }
        if (!AppUtils.isValidPhone(activity.phone)) {
            AppUtils.showCenterToast(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT);
            return;
        } else {
            (new SendSmsCodeTask(activity)).execute(new Void[0]);
            return;
        }
    }
}
