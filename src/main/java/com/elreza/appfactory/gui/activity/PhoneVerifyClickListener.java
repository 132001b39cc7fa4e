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
        activity.phone = activity.phoneEditText.getText().toString().trim();
        if (activity.phone.equals("")) {
            AppUtils.showCenterToast(activity, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\uff01", Toast.LENGTH_SHORT);
            return;
        }
        if (!AppUtils.isValidPhone(activity.phone)) {
            AppUtils.showCenterToast(activity, "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01", Toast.LENGTH_SHORT);
            return;
        } else {
            (new SendSmsCodeTask(activity)).execute(new Void[0]);
            return;
        }
    }
}
