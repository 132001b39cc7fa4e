/*
 * Handles the buy button. A logged-in user goes to the order form, unless stock is zero. Anyone
 * else goes to the login screen with target code 100 and the goods attached.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.gui.activity.LoginActivity;
import com.elreza.appfactory.gui.activity.OrderFormActivity;
import com.elreza.appfactory.util.AppUtils2;

	class GoodsBuyClickListener implements View.OnClickListener{

		final WXEntryActivity activity;

		GoodsBuyClickListener(WXEntryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			boolean loginState = AppUtils2.getBoolean(activity, "isUserLoginSuccess",
					false);
			// The current order number preference is reset to empty on every click, before either
			// branch runs.
			AppUtils2.saveString(activity.getApplicationContext(),
					"currengOrderNum", "");

			if (loginState) {
				// Only the exact string "0" blocks the purchase with a toast. Null or any other
				// quantity goes on to the order form.
				if ("0".equals(activity.goodsDetails.getQuantity())) {
					Toast.makeText(activity, "该商品库存为0，不能购买！",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(activity,OrderFormActivity.class);
					intent.putExtra("goodsDetails", activity.goodsDetails);
					activity.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(activity,LoginActivity.class);
				intent.putExtra("target", 100);
				intent.putExtra("goodsDetails", activity.goodsDetails);
				activity.startActivity(intent);
			}
		}

	}
