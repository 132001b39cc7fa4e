/*
 * Handles the buy button. A logged-in user goes to the order form with the current goods, unless
 * stock reads "0", which shows a toast instead. A user who is not logged in goes to the login
 * screen, which receives the same goods.
 */
package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.gui.activity.LoginActivity;
import com.elreza.appfactory.gui.activity.OrderFormActivity;
import com.elreza.appfactory.util.AppUtils2;

    class BuyClickListener implements View.OnClickListener {

        final WXEntryActivity activity;

        @Override
        public void onClick(View view) {
            // Login state comes from a stored flag that defaults to false, so a missing flag
            // counts as logged out.
            boolean loggedIn = AppUtils2.getBoolean(activity, "isUserLoginSuccess", false);
            // Clears the stored "currengOrderNum" string before branching, so it is reset on every
            // click, logged in or not.
            AppUtils2.saveString(activity.getApplicationContext(), "currengOrderNum", "");
            if (loggedIn) {
                // Stock is compared as the text "0"; any other value, null included, falls through
                // to the order form.
                if ("0".equals(activity.goodsDetails.getQuantity())) {
                    Toast.makeText(activity, "该商品库存为0，不能购买！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, OrderFormActivity.class);
                    intent.putExtra("goodsDetails", activity.goodsDetails);
                    activity.startActivity(intent);
                }
            } else {
                // The login screen gets the target value 100 and the goods details as extras.
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.putExtra("target", 100);
                loginIntent.putExtra("goodsDetails", activity.goodsDetails);
                activity.startActivity(loginIntent);
            }
        }

        BuyClickListener(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
