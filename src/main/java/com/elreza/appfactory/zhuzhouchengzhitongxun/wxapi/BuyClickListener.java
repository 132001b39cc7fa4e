package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils2;

    class BuyClickListener implements android.view.View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            boolean flag = AppUtils2.getBoolean(activity, "isUserLoginSuccess", false);
            AppUtils2.saveString(activity.getApplicationContext(), "currengOrderNum", "");
            if (flag) {
                if ("0".equals(activity.goodsDetails.getQuantity())) {
                    Toast.makeText(activity, "\u8BE5\u5546\u54C1\u5E93\u5B58\u4E3A0\uFF0C\u4E0D\u80FD\u8D2D\u4E70\uFF01", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, com.elreza.appfactory.gui.activity.OrderFormActivity.class);
                    intent.putExtra("goodsDetails", activity.goodsDetails);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent1 = new Intent(activity, com.elreza.appfactory.gui.activity.LoginActivity.class);
                intent1.putExtra("target", 100);
                intent1.putExtra("goodsDetails", activity.goodsDetails);
                activity.startActivity(intent1);
            }
        }

        BuyClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
